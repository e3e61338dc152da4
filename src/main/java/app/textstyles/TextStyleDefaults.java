/*
 * Builds two SpanStyle values at class load from ComposeTextStyles.spanStyle overloads.
 */
package app.textstyles;


import androidx.compose.ui.text.style.TextDecoration;

import androidx.compose.ui.text.SpanStyle;

import androidx.compose.ui.text.font.FontWeight;

public abstract class TextStyleDefaults {

    public static final SpanStyle defaultStyle;
    public static final SpanStyle emptyStyle;

    static {

        long neutralColor = ComposeTextStyles.neutralColor();
        TextDecoration decoration = TextDecoration.Companion.getUnderline();
        FontWeight regularWeight = FontWeight.Companion.getNormal();

        // Underlined normal-weight text in the color from ComposeTextStyles.neutralColor().
        defaultStyle = ComposeTextStyles.spanStyle(neutralColor, regularWeight, decoration);
        // Passes only the weight; no color or decoration is given.
        emptyStyle = ComposeTextStyles.spanStyle(regularWeight);
    }
}
