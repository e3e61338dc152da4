/*
 * Draws a status chip in Compose: one row with an icon and a label. The caller passes the drawable
 * id and the already-resolved text. The label is drawn in the status palette's foreground colour,
 * and the background is that same colour at 10% alpha. The icon keeps its own colours.
 */
package app.chips

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.StatusPalette
import app.typography.TextStyles

/** A tag chip: an icon and a label on a rounded background (an assignment card's status). */
object IconUtils {
    @Composable
    fun createBackgroundTransform(@DrawableRes iconRes: Int, label: String) {
        // RoundedCornerShape(50) means a 50 percent corner radius, so the background is a pill
        // with half-circle ends at any height. Padding comes after background in the chain, so the
        // background also fills the padded area.
        Row(
            Modifier.background(StatusPalette.foreground.copy(alpha = 0.1f), RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified draws the drawable untinted. The null description leaves the icon
            // out of accessibility, so screen readers read only the label.
            Icon(painterResource(iconRes), contentDescription = null, Modifier.size(12.dp), tint = Color.Unspecified)
            Text(label, style = TextStyles.caption.regular, color = StatusPalette.foreground)
        }
    }
}
