/*
 * Builds two button text styles once at class load. They share ColorPalette.primary, normal
 * weight, a 20 sp line height and 0.84 em letter spacing, and differ only in font size.
 */
package app.textstyles;

import app.theme.ColorPalette;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class ButtonStyles {

    public static final TextStyle primaryButtonStyle;
    public static final TextStyle secondaryButtonStyle;

    static {

        FontFamily primaryColor = ColorPalette.primary;
        FontWeight regularWeight = FontWeight.Companion.getNormal();

        {
            long fontSize = TextUnitKt.getSp(12);
            long lineHeight = TextUnitKt.getSp(20);
            long letterSpacing = TextUnitKt.getEm(0.84);
            // This overload takes letter spacing before line height, unlike the four-argument
            // calls in the other style classes. primaryButtonStyle is the 12 sp variant.
            primaryButtonStyle = ComposeTextStyles.textStyle(fontSize, regularWeight, primaryColor, letterSpacing, lineHeight);
        }

        {
            long fontSize = TextUnitKt.getSp(14);
            long lineHeight = TextUnitKt.getSp(20);
            long letterSpacing = TextUnitKt.getEm(0.84);
            // secondaryButtonStyle is the 14 sp variant.
            secondaryButtonStyle = ComposeTextStyles.textStyle(fontSize, regularWeight, primaryColor, letterSpacing, lineHeight);
        }
    }
}
