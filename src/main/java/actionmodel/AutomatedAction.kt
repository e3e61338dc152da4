/*
 * Holds an automated action's identifier, delay, untyped action map, behavior list and reporting
 * metadata, and implements Identifiable.
 */
package actionmodel

import json.JsonElement
import model.Identifiable

data class AutomatedAction(
    private val identifier: String,
    val delay: Int,
    val actions: HashMap<*,*>?,
    val behaviors: List<*>?,
    val reportingMetadata: JsonElement?
) : Identifiable {
    override fun getIdentifier(): String {
        throw NullPointerException()
    }
}
