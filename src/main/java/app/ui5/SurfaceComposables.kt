package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.BackgroundColors
import app.theme.Spacing
import app.theme.TextColors
import app.typography.TextStyles

/** Panels on the surface colour, raised when [elevated]. */
object SurfaceComposables {
    /** A panel with a [header] over its [content]. */
    @Composable
    fun ContentPanel(elevated: Boolean, header: @Composable () -> Unit, content: @Composable () -> Unit) {
        Surface(Modifier.fillMaxWidth(), color = BackgroundColors.surface, shadowElevation = if (elevated) 2.dp else 0.dp) {
            Column(Modifier.padding(Spacing.medium)) {
                header()
                Spacer(Modifier.padding(top = Spacing.small))
                content()
            }
        }
    }

    /** A row: the [icon], then the [title] with its [content] text under it, if any. */
    @Composable
    fun TitledPanel(title: String, content: String? = null, elevated: Boolean, icon: @Composable () -> Unit) {
        Surface(Modifier.fillMaxWidth(), color = BackgroundColors.surface, shadowElevation = if (elevated) 2.dp else 0.dp) {
            Row(Modifier.padding(Spacing.medium), verticalAlignment = Alignment.CenterVertically) {
                icon()
                Spacer(Modifier.width(Spacing.small))
                Column {
                    Text(title, color = TextColors.primary, style = TextStyles.body.bold)
                    content?.let { Text(it, color = TextColors.secondary, style = TextStyles.label.regular) }
                }
            }
        }
    }

    /** The row of [title], [description] and [icon], if any, with its [content] under it. */
    @Composable
    fun TitledPanel(title: String, icon: (@Composable () -> Unit)?, description: String, content: @Composable () -> Unit) {
        TitledPanel(title, description, false, icon ?: {})
        content()
    }
}
