/*
 * Defines two functions that return composable lambdas for rank badge content. One wraps an icon
 * in equal padding on all four sides. The other lays out a rank number and a category label in a
 * row. Neither function draws anything itself; the caller must invoke the returned lambda inside a
 * composition.
 */
package app.highlight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.HeadingLeadingIcon
import dimens.SizeTokens
import typography.BodyStyles
import util.ButtonSizeSpec

/**
 * Icon for [style], padded on every side by the size's padding.
 */
internal fun RankBadgeContent(
    style: ButtonSize,
    iconRes: Int,
): @Composable () -> Unit = {
    val inset = ButtonSizeSpec.padding(style)
    Box(
        modifier = Modifier.padding(PaddingValues(inset, inset, inset, inset)),
    ) {
        // The same style sets both the icon and the inset, so the padding always matches the
        // icon's size.
        HeadingLeadingIcon(
            style = style,
            iconResourcesId = iconRes,
        )
    }
}

/**
 * Rank [value] followed by its [category] text.
 */
internal fun RankBadgeContent(
    value: Int,
    category: String,
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(vertical = SizeTokens.itemSpacing)
            .padding(start = SizeTokens.leadingInset, end = SizeTokens.itemSpacing),
        horizontalArrangement = Arrangement.spacedBy(SizeTokens.itemSpacing),
        verticalAlignment = Alignment.Top,
    ) {
        // Both texts use the second entry of rankStyles, so the number and the category look the
        // same.
        val textStyles = BodyStyles.rankStyles
        // value goes through toString, so a negative rank keeps its minus sign, for example -3
        // shows as "-3".
        Text(text = value.toString(), style = textStyles.second)
        Text(text = category, style = textStyles.second)
    }
}
