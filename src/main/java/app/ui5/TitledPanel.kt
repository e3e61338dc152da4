/*
 * Shows a dialog whose visibility lives in local remembered state that starts true. Dismissal only
 * flips that state, after which the composable draws nothing.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.textstyles.SubtitleStyles
import app.textstyles.TitleStyles

/**
 * A dialog: the icon, title and subtitle over its content (its actions). A panel that is not
 * [dismissible] closes neither on back nor on a tap outside it.
 */
@Composable
fun TitledPanel(
    icon: (@Composable () -> Unit)?,
    title: String,
    subtitle: String?,
    dismissible: Boolean,
    content: @Composable () -> Unit,
) {
    // Because this state is remembered here, a dismissed panel cannot be reopened by recomposing
    // with the same arguments. It returns only after it leaves composition and is added again.
    var shown by remember { mutableStateOf(true) }
    if (!shown) return
    // onDismissRequest fires only for back or outside taps allowed by the properties. A
    // non-dismissible panel therefore stays until the caller stops composing it, for example from
    // an action in content.
    Dialog(
        onDismissRequest = { shown = false },
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible),
    ) {
        Surface {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                icon?.invoke()
                Text(text = title, style = TitleStyles.titleStyle)
                // A null subtitle adds no text and therefore no extra 16 dp gap in the column.
                if (subtitle != null) Text(text = subtitle, style = SubtitleStyles.subtitleStyle)
                content()
            }
        }
    }
}
