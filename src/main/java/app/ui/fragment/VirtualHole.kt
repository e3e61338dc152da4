/*
 * One selectable hole, whose id is what the selection tracks.
 */
package app.ui.fragment

import app.common.CornerRadiiPair

data class VirtualHole(
    val id: String,
    val name: String,
    val location: String,
    val holeNumber: String,
    val distance: CornerRadiiPair,
)
