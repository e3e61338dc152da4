package app.ui5

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.ButtonData
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import app.theme.AppColors
import app.theme.IconSizes
import app.theme.Spacing
import app.typography.TextStyles
import app.ui.components.AppButton

/*
 * What the coach's pages (AssignmentScreen, AssignmentDetailsScreen, AssignmentWidgets) call and no
 * file of the build declares.
 */

/** The height of the overview's empty-state picture. */
val EmptyStateImageHeight = 200.dp

/**
 * The message card of an empty or failed page (AssignmentScreen calls it AppUtils.ShowMessageCard;
 * the first commit's app.contacts.AppUtils.InfoMessage, which is out, draws the same card): an
 * optional icon, a title, a centred description and an optional link button.
 */
object MessageCards {
    @Composable
    fun ShowMessageCard(
        @DrawableRes iconRes: Int? = null,
        title: String,
        description: String,
        button: ButtonData? = null,
    ) {
        MessagePanel(title, description, iconRes) {
            if (button != null) {
                AppButton(text = button.label, variant = ButtonVariant.Link, size = ButtonSize.Large, onClick = button.onClick)
            }
        }
    }
}

/** A message card with [content] (a button) under its title and description. */
@Composable
fun MessagePanel(
    title: String,
    description: String,
    @DrawableRes iconRes: Int? = null,
    content: @Composable () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        if (iconRes != null) {
            Icon(painterResource(iconRes), "", Modifier.size(IconSizes.large), Color.Unspecified)
        }
        Spacer(Modifier.size(Spacing.small))
        Text(title, color = AppColors.textPrimary, style = TextStyles.title.bold)
        Spacer(Modifier.size(Spacing.medium))
        Text(description, color = AppColors.textPrimary, textAlign = TextAlign.Center, style = TextStyles.body.regular)
        Spacer(Modifier.size(Spacing.large))
        content()
    }
}

/** String resources as AssignmentWidgets reads them (Compose's stringResource). */
object RequestHelpers {
    @Composable
    fun string(@StringRes id: Int): String = stringResource(id)
}

/**
 * Guava's lenientFormat, as AssignmentRows' index checks call it: each "%s" takes the next
 * argument; arguments left over are appended in brackets.
 */
fun formatTemplate(template: String, vararg args: Any?): String {
    val builder = StringBuilder()
    var start = 0
    var next = 0
    while (next < args.size) {
        val at = template.indexOf("%s", start)
        if (at == -1) break
        builder.append(template, start, at).append(args[next++].toString())
        start = at + 2
    }
    builder.append(template, start, template.length)
    if (next < args.size) {
        builder.append(" [").append(args.drop(next).joinToString(", ")).append(']')
    }
    return builder.toString()
}
