/*
 * Draws one tappable row: a leading slot, then a title with an optional smaller subtitle beneath
 * it. Spacing and colours come from the shared SizeTokens, StatusPalette and BodyStyles.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.textstyles.BodyStyles
import app.theme.SizeTokens
import app.theme.StatusPalette

/** A tappable list row: the leading content, then the title over its optional subtitle. */
@Composable
fun ListRow(title: String, subtitle: String?, onClick: () -> Unit, leadingContent: @Composable () -> Unit) {
    // The click handler is set before the padding, so the padded area is tappable too. spacedBy
    // puts itemSpacing only between the leading content and the text column, not at the row's
    // edges.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick)
            .padding(horizontal = SizeTokens.horizontalSpacing, vertical = SizeTokens.verticalSpacing),
        horizontalArrangement = Arrangement.spacedBy(SizeTokens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The caller's slot always comes first; an empty slot still leaves its item spacing before
        // the text.
        leadingContent()
        Column {
            Text(title, color = StatusPalette.textPrimary)
            // A null subtitle leaves the title alone in the column, centred on the row; an empty
            // string still adds an empty second line.
            if (subtitle != null) Text(subtitle, color = StatusPalette.secondaryText, style = BodyStyles.smallStyle)
        }
    }
}
