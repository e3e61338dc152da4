/*
 * Draws the app's one button composable in either of two forms, chosen by variant: a filled
 * Material button, or a text button for Link. The width modifier and the shared content lambda are
 * worked out before that branch, so both forms show the same optional icon and label and get the
 * same sizing rule.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import app.theme.AppColors
import app.theme.IconSizes
import app.theme.Spacing

/**
 * The app's button: a filled one, or a text link for [ButtonVariant.Link]; a large one fills the
 * width. An icon given by [leftIconId] stands before the text.
 */
@Composable
fun AppButton(
    text: String,
    variant: ButtonVariant,
    size: ButtonSize,
    @DrawableRes leftIconId: Int? = null,
    onClick: () -> Unit,
) {
    // Only a Large button that is not a Link stretches to the parent's width. A Large Link and
    // every other size keep the plain Modifier and wrap their content.
    val modifier = if (size == ButtonSize.Large && variant != ButtonVariant.Link) Modifier.fillMaxWidth() else Modifier
    // The content is built once as a lambda, so both branches draw the identical icon, spacer and
    // text row.
    val content: @Composable () -> Unit = {
        if (leftIconId != null) {
            // The null content description marks the icon as decorative, because the text beside
            // it carries the meaning.
            Icon(painterResource(leftIconId), contentDescription = null, Modifier.size(IconSizes.small))
            Spacer(Modifier.width(Spacing.item))
        }
        Text(text)
    }
    if (variant == ButtonVariant.Link) {
        TextButton(onClick = onClick, modifier = modifier) { content() }
    } else {
        // Only the filled form overrides its container colour with the accent. The Link form keeps
        // TextButton's default colours.
        Button(onClick = onClick, modifier = modifier, colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent)) { content() }
    }
}
