package app.textstyles;

import app.theme.ColorPalette;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.font.FontWeight;

public abstract class BodyStyles {

    public static final TextStyle largeStyle = makeStyle(TextUnitKt.getSp(24), TextUnitKt.getSp(32));
    public static final TextStyle mediumStyle = makeStyle(TextUnitKt.getSp(20), TextUnitKt.getSp(28));
    public static final TextStyle smallStyle = makeStyle(TextUnitKt.getSp(16), TextUnitKt.getSp(24));

    /**
     * Always uses the body color and weight FontWeight.Companion.getNormal(). Callers choose only the font size and line
     * height, both in sp.
     */
    public static TextStyle makeStyle(long fontSize, long lineHeight) {
        return ComposeTextStyles.textStyle(fontSize, FontWeight.Companion.getNormal(), ColorPalette.body, lineHeight);
    }
}
