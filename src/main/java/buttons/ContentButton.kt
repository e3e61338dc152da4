/*
 * Draws a Material 3 button whose body is a single row: the caller's content first, then the
 * label, both centred vertically.
 */
package buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import app.theme.DefaultPadding

/** A button holding [content] (an icon) beside its [label] (the game-mode button). */
@Composable
fun ContentButton(label: AnnotatedString, onClick: () -> Unit, content: @Composable () -> Unit) {
    Button(onClick = onClick) {
        // The gap between content and label is DefaultPadding / 2, half the app's default padding.
        Row(horizontalArrangement = Arrangement.spacedBy(DefaultPadding / 2), verticalAlignment = Alignment.CenterVertically) {
            content()
            Text(label)
        }
    }
}
