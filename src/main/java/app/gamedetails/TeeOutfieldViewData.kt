/*
 * Four styled texts, one per slot of the tee outfield view.
 */
package app.gamedetails

import android.text.SpannedString

data class TeeOutfieldViewData(
    val start: SpannedString,
    val end: SpannedString,
    val center: SpannedString,
    val topEnd: SpannedString,
)
