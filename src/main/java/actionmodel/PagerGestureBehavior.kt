/*
 * Holds a gesture's untyped action map and behavior list, both nullable.
 */
package actionmodel

data class PagerGestureBehavior(
    val actions: HashMap<*, *>?,
    val behaviors: List<*>?
)
