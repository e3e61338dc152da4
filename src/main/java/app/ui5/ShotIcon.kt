package app.ui5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.design.SizeVariant
import app.theme.StatusPalette
import app.typography.TextStyles

/** A heading (an assignment card's title), in the type scale's step for its [SizeVariant]. */
object ShotIcon {
    @Composable
    fun show(title: String, size: SizeVariant) {
        val style = when (size) {
            SizeVariant.XSmall -> TextStyles.title.bold
        }
        Text(text = title, style = style, color = StatusPalette.foreground)
    }
}
