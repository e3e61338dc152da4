/*
 * Returns a composable lambda that places a heading row and caller-supplied content in one Box.
 * The row's width and padding depend on whether the button size defines a horizontal padding. The
 * text style is chosen per size. Each icon appears only when its resource id is non-null.
 */
package app.highlight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.HeadingLeadingIcon
import dimens.SizeTokens
import app.textstyles.HeadingStyles
import util.ButtonSizeSpec

/**
 * Row of an optional leading icon, the text and an optional trailing icon, followed by [content].
 */
internal fun RankRowContent(
    style: ButtonSize,
    content: @Composable () -> Unit,
    leadingIconRes: Int?,
    text: String,
    trailingIconRes: Int?,
): @Composable () -> Unit = {
    Box {
        // horizontalPadding is read twice, once to pick the width and once to pick the padding.
        // When it is null, the row fills the width and gets only vertical padding.
        Row(
            // Without a horizontal padding the row spans the full width.
            modifier = (if (ButtonSizeSpec.horizontalPadding(style) == null) Modifier.fillMaxWidth() else Modifier)
                .padding(
                    ButtonSizeSpec.horizontalPadding(style)?.let { padding ->
                        val vertical = ButtonSizeSpec.padding(style)
                        // If horizontal padding were 16 and padding 8, the row would get 16 at
                        // start and end and 8 at top and bottom. It would wrap its content and sit
                        // centred in the Box.
                        PaddingValues(
                            start = padding,
                            top = vertical,
                            end = padding,
                            bottom = vertical,
                        )
                    } ?: PaddingValues(
                        vertical = ButtonSizeSpec.padding(style),
                    ),
                )
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(SizeTokens.iconSpacing, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            // A null id emits no icon, so spacedBy adds no gap for it.
            leadingIconRes?.let { icon ->
                HeadingLeadingIcon(
                    style = style,
                    iconResourcesId = icon,
                )
            }

            Text(
                text = text,
                style = when (style) {
                    // This when has no else branch, so it must cover every ButtonSize value.
                    // Adding a new size fails to compile until a heading style is chosen here.
                    ButtonSize.ExtraLarge -> HeadingStyles.extraLarge
                    ButtonSize.Large -> HeadingStyles.large
                    ButtonSize.Medium -> HeadingStyles.medium
                    ButtonSize.Small -> HeadingStyles.small
                },
            )

            // The trailing icon also uses HeadingLeadingIcon with the same style, so both icons
            // come out the same size.
            trailingIconRes?.let { icon ->
                HeadingLeadingIcon(
                    style = style,
                    iconResourcesId = icon,
                )
            }
        }
        // content is a second child of the Box, placed after the Row. It is drawn over the row at
        // the Box's default top-start position, not below it.
        content()
    }
}
