/*
 * Pairs a __typename with an optional HitNShotsEvent, printed under the Definition label.
 */
package app.graphql

data class HitNShotsDefinition(
    val __typename: String,
    val hitNShots: HitNShotsEvent?,
) {
    override fun toString(): String = "Definition(__typename=$__typename, onHitNShots=$hitNShots)"
}
