/*
 * Builds the app's shared button. The size picks a fixed height, and the icon-and-label row is
 * built once. The variant then picks which Material 3 button hosts that row and which colours it
 * gets. Every variant receives the same click handler, enabled flag and height-extended modifier,
 * so only the look differs between them.
 */
package app.ui5

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import app.theme.AccentColors
import app.theme.StatusPalette

/** The app's button: a label with an optional leading icon, in the given variant and size. */
@Composable
fun PrimaryButton(
    text: String,
    variant: ButtonVariant = ButtonVariant.Primary,
    size: ButtonSize = ButtonSize.Large,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Each size maps to a fixed height, for example Medium gives 40 dp. The when has no else, so
    // adding a ButtonSize does not compile until it gets a height here.
    val height = when (size) {
        ButtonSize.XSmall -> 32.dp
        ButtonSize.Small -> 36.dp
        ButtonSize.Medium -> 40.dp
        ButtonSize.Large -> 48.dp
        ButtonSize.ExtraLarge -> 56.dp
    }
    // Built once as a lambda so that every variant's branch draws the same icon-and-label layout.
    val content: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without an icon the label stands alone, with no spacer before it.
            if (icon != null) {
                Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
            }
            Text(text)
        }
    }
    // The height is appended after the caller's modifier rather than replacing it, so the caller's
    // other modifiers are kept.
    val sized = modifier.height(height)
    // PlayNow shares Primary's look. Each branch passes onClick, modifier and isEnabled by
    // position, matching Material 3's onClick, modifier, enabled parameter order.
    when (variant) {
        ButtonVariant.Primary, ButtonVariant.PlayNow -> Button(
            onClick, sized, isEnabled,
            colors = ButtonDefaults.buttonColors(containerColor = AccentColors.primary, contentColor = StatusPalette.textInverse)
        ) { content() }
        ButtonVariant.Secondary -> Button(
            onClick, sized, isEnabled,
            colors = ButtonDefaults.buttonColors(containerColor = AccentColors.glow, contentColor = AccentColors.deep)
        ) { content() }
        // The only variant with a border: 1 dp in the primary accent, with text in the same
        // colour.
        ButtonVariant.Outlined -> OutlinedButton(
            onClick, sized, isEnabled,
            border = BorderStroke(1.dp, AccentColors.primary),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = AccentColors.primary)
        ) { content() }
        ButtonVariant.Link -> TextButton(
            onClick, sized, isEnabled,
            colors = ButtonDefaults.textButtonColors(contentColor = AccentColors.primary)
        ) { content() }
    }
}
