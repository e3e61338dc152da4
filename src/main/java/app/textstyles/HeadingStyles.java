/*
 * Builds four heading text styles at class load, all in normal weight and ColorPalette.primary.
 * Font size steps down by 2 sp, from 18 to 12.
 */
package app.textstyles;

import app.theme.ColorPalette;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class HeadingStyles {

    /**
     * 18 sp on a 24 sp line, the only heading with 6 sp of extra line space; mediumStyle has 4 and
     * smallStyle 2.
     */
    public static final TextStyle largeStyle;
    public static final TextStyle mediumStyle;
    /**
     * 14 sp on 16 sp. tinyStyle keeps the same 16 sp line height at 12 sp, so their lines are
     * equally tall.
     */
    public static final TextStyle smallStyle;
    public static final TextStyle tinyStyle;

    static {

        FontFamily primaryColor = ColorPalette.primary;
        FontWeight regularWeight = FontWeight.Companion.getNormal();

        {
            long fontSize = TextUnitKt.getSp(18);
            long lineHeight = TextUnitKt.getSp(24);
            largeStyle = ComposeTextStyles.textStyle(fontSize, regularWeight, primaryColor, lineHeight);
        }

        {
            long fontSize = TextUnitKt.getSp(16);
            long lineHeight = TextUnitKt.getSp(20);
            mediumStyle = ComposeTextStyles.textStyle(fontSize, regularWeight, primaryColor, lineHeight);
        }

        {
            long fontSize = TextUnitKt.getSp(14);
            long lineHeight = TextUnitKt.getSp(16);
            smallStyle = ComposeTextStyles.textStyle(fontSize, regularWeight, primaryColor, lineHeight);
        }

        {
            long fontSize = TextUnitKt.getSp(12);
            long lineHeight = TextUnitKt.getSp(16);
            tinyStyle = ComposeTextStyles.textStyle(fontSize, regularWeight, primaryColor, lineHeight);
        }
    }
}
