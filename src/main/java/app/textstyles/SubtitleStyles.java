/*
 * Builds one subtitle text style at class load: 24 sp normal-weight text on a 32 sp line in
 * ColorPalette.primary. It has the same metrics as BodyStyles.largeStyle, which uses the body
 * color instead.
 */
package app.textstyles;

import app.theme.ColorPalette;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.font.FontWeight;

public abstract class SubtitleStyles {

    public static final TextStyle subtitleStyle;

    static {
        long fontSize = TextUnitKt.getSp(24);
        long lineHeight = TextUnitKt.getSp(32);
        subtitleStyle = ComposeTextStyles.textStyle(fontSize, FontWeight.Companion.getNormal(), ColorPalette.primary, lineHeight);
    }
}
