/*
 * Six styled texts, one per named slot of the approach outfield view.
 */
package app.gamedetails

import android.text.SpannedString

data class ApproachOutfieldViewData(
    val top: SpannedString,
    val bottom: SpannedString,
    val start: SpannedString,
    val end: SpannedString,
    val center: SpannedString,
    val topEnd: SpannedString,
)
