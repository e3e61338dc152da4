/*
 * Stacks a title over its body text at full width. The title is in the secondary colour with the
 * heading style, and the body is in the primary colour with the body style.
 */
package app.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Spacing
import app.theme.TextColors
import app.typography.TextStyles

/** A titled block of text. */
@Composable
fun TitledText(title: String, text: String) {
    // The 32 dp xLarge padding applies on all four sides; the body's 8 dp top padding adds to it.
    Column(Modifier.fillMaxWidth().padding(Spacing.xLarge)) {
        Text(title, color = TextColors.secondary, style = TextStyles.heading.regular)
        Text(text, Modifier.padding(top = Spacing.small), color = TextColors.primary, style = TextStyles.body.regular)
    }
}
