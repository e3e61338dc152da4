/*
 * Wraps a GoalDefinition, printed under the OnBasic label by toString.
 */
package app.graphql

data class BasicWrapper(
    val definition: GoalDefinition,
) {
    override fun toString(): String = "OnBasic(definition=$definition)"
}
