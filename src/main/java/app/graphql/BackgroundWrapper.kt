/*
 * Wraps a HitNShotsDefinition, printed under the OnBackground label by toString.
 */
package app.graphql

data class BackgroundWrapper(
    val definition: HitNShotsDefinition,
) {
    override fun toString(): String = "OnBackground(definition=$definition)"
}
