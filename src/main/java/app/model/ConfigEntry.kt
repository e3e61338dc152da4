/*
 * Holds a serializable named entry whose configId can be reassigned after creation.
 */
package app.model

import java.io.Serializable

class ConfigEntry(val id: String, var configId: String, val name: String): Serializable
