/*
 * Immutable header data for a profile; skill and myBagShortcutState may be null.
 */
package app.profile3

import app.model.PlayerProfile

data class HeaderInformation(
    val profileName: String,
    val skill: PlayerProfile?,
    val rangesVisited: Int,
    val totalShots: Int,
    val myBagShortcutState: MyBagShortcutState?
)
