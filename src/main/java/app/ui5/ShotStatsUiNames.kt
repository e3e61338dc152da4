package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.BackgroundColors
import app.theme.BorderColors
import app.theme.BorderWidths
import app.theme.Spacing
import app.theme.TextColors
import app.typography.TextStyles

/**
 * ShotStatsUi.kt's titled section under the file's name, as its callers call it
 * (`ShotStatsUi.titledSection(title, value)`); that file waits for a Shot of another shape.
 */
object ShotStatsUi {
    /** The title over its value on the surface colour, a divider under them. */
    @Composable
    fun titledSection(title: String, value: String, modifier: Modifier = Modifier) {
        Column(modifier.background(BackgroundColors.surface, RectangleShape)) {
            Column(Modifier.padding(Spacing.medium)) {
                Text(title, color = TextColors.secondary, style = TextStyles.heading.regular)
                Text(value, color = TextColors.primary, style = TextStyles.body.regular)
            }
            HorizontalDivider(thickness = BorderWidths.thin, color = BorderColors.divider)
        }
    }
}
