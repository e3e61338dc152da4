/*
 * Holds a centred icon-over-label composable and a string matcher that accepts a value either as
 * it is or wrapped in one outer pair of parentheses. The two do not call each other.
 */
package app.ui7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.components.IconLabelData
import app.textstyles.ShadowStyles
import app.theme.PaddingTokens
import app.theme.SizeTokens
import app.theme.StatusPalette

@Composable
fun showDataImage(data: IconLabelData) {
    // Stacks the icon above the text, both centred across the full width and separated by
    // SizeTokens.itemSpacing. Both are drawn in StatusPalette.foreground, and the null
    // contentDescription gives the icon no spoken label for accessibility services.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(SizeTokens.itemSpacing)) {
        Icon(modifier = Modifier.size(PaddingTokens.iconSize), painter = painterResource(data.resourceId), contentDescription = null, tint = StatusPalette.foreground)
        Text(
            text = data.text,
            color = StatusPalette.foreground,
            style = ShadowStyles.hardShadow.regular
        )
    }
}

/* True if [current] equals [template], or is one pair of outer parentheses around [template] (inner text trimmed) */
fun matchesParenthesized(
    current: String,
    template: String?
): Boolean {
    if (current == template) return true
    if (current.isEmpty()) return false

    // The counter tracks nesting. If it returns to zero before the last character, the first '('
    // has closed early, so "(a)(b)" is rejected at index 2 rather than read as one wrapped value.
    var depth = 0
    for ((position, character) in current.withIndex()) {
        val isFirst = position == 0
        val isLast = position == current.length - 1

        if (isFirst && character != '(') return false

        when (character) {
            '(' -> depth++
            ')' -> if (--depth == 0 && !isLast) return false
        }
    }
    // Unbalanced input such as "((a)" ends with depth 1 and is rejected here.
    if (depth != 0) return false

    // Strips the outer pair and trims the rest, so "( abc )" matches the template "abc". Only one
    // layer is removed, so "((abc))" is compared as "(abc)".
    return current.substring(1, current.length - 1).trim() == template
}
