/*
 * Lays out one full-width tappable card as a row: optional leading content, a text column of the
 * title with an optional location line, then trailing content that is always present. Colours come
 * from the card colours, so both text lines take the content colour.
 */
package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.ContentColors

/**
 * A tappable card of the course selector (a course, or one of its tees): [leadingContent], the
 * [title] over its [location], then [trailingContent]; a tap calls [onClick].
 */
@Composable
fun TeeButtonCard(
    title: String,
    onClick: () -> Unit,
    location: String? = null,
    containerColor: Color = AppColors.surface,
    contentColor: Color = ContentColors.Primary,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: @Composable () -> Unit,
) {
    // clickable comes after padding, so the 16 dp by 4 dp outer margin is not tappable; only the
    // card itself responds.
    Card(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor),
    ) {
        Row(
            Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no leading content nothing is emitted, so the title starts at the row's padding
            // without a 12 dp gap before it.
            leadingContent?.invoke()
            // The weight gives the text column all leftover width, which pushes the trailing
            // content to the row's end and lets long titles wrap instead of squeezing it.
            Column(Modifier.weight(1f)) {
                Text(title)
                location?.let { Text(it) }
            }
            trailingContent()
        }
    }
}
