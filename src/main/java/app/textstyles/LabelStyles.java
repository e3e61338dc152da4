/*
 * Builds two label text styles at class load in ColorPalette.primary with normal weight: 16 sp on
 * 24 sp and 32 sp on 40 sp.
 */
package app.textstyles;

import app.theme.ColorPalette;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class LabelStyles {

    public static final TextStyle labelStyle;
    public static final TextStyle largeLabelStyle;

    static {

        long fontSize = TextUnitKt.getSp(16);
        long lineHeight = TextUnitKt.getSp(24);
        FontFamily primaryColor = ColorPalette.primary;
        FontWeight regularWeight = FontWeight.Companion.getNormal();

        labelStyle = ComposeTextStyles.textStyle(fontSize, regularWeight, primaryColor, lineHeight);

        {
            // Separate names are needed here because the outer fontSize and lineHeight are still
            // in scope, and Java forbids redeclaring them in a nested block.
            long largeFontSize = TextUnitKt.getSp(32);
            long largeLineHeight = TextUnitKt.getSp(40);
            largeLabelStyle = ComposeTextStyles.textStyle(largeFontSize, regularWeight, primaryColor, largeLineHeight);
        }
    }
}
