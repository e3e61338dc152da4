/*
 * Draws a score and its optional badge in one row, centred vertically and 4 dp apart, with the
 * badge in the accent colour and the glow shadow's style.
 */
package app.scores

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.textstyles.ShadowStyles
import app.theme.AccentColors
import app.theme.StatusPalette
import androidx.compose.ui.unit.dp

/** A score, with its badge after it when there is one. */
object ScoreLabel {
    @Composable
    fun renderNumber(score: String, badge: String?) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(score, color = StatusPalette.textPrimary, style = ShadowStyles.mediumShadow.bold)
            // A null badge leaves the score alone in the row, and spacedBy leaves no trailing gap
            // after it.
            if (badge != null) Text(badge, color = AccentColors.primary, style = ShadowStyles.glowShadow.regular)
        }
    }
}
