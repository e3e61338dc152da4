/*
 * Holds one Android Resources instance, exposed unchanged through its resources property.
 */
package app.country2

import android.content.res.Resources

class ResourcesHolder(val resources: Resources)
