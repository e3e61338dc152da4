/*
 * Shows a StatTileData as two stacked texts. The value comes first, in the bold heading style and
 * primary text colour. The title sits under it, in the regular caption style and secondary colour.
 */
package app.tiles

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Spacing
import app.theme.StatusPalette
import app.typography.TextStyles

/** A stat's tile: its value over its title (the assessment's best score and average handicap). */
data class StatTileData(val title: String, val value: String)

object StatTile {
    @Composable
    fun Content(modifier: Modifier, data: StatTileData) {
        // The 8 dp padding is chained after the caller's modifier, so it applies inside any size
        // or background the caller sets.
        Column(modifier.padding(Spacing.small)) {
            Text(data.value, color = StatusPalette.textPrimary, style = TextStyles.heading.bold)
            Text(data.title, color = StatusPalette.textSecondary, style = TextStyles.caption.regular)
        }
    }
}
