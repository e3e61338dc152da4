/*
 * Computes bold caption text styles at class load. All of them use a color and weight that the
 * static block reads once.
 */
package app.textstyles;

import app.theme.ColorPalette;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class CaptionStyles {

    /**
     * 16 sp text on a 20 sp line; like captionBoldStyle, it uses the bold weight.
     */
    public static final TextStyle captionStyle;
    /**
     * 14 sp text on a 16 sp line, a line height only 2 sp above the font size.
     */
    public static final TextStyle captionBoldStyle;

    static {

        // The caption styles use weight FontWeight.Companion.getBold(), while heading and body styles use FontWeight.Companion.getNormal(). The color
        // stays primary.
        FontFamily boldColor = ColorPalette.primary;
        // Shared by every block below, so changing it changes each caption style at once.
        FontWeight boldWeight = FontWeight.Companion.getBold();

        {
            long fontSize = TextUnitKt.getSp(18);
            long lineHeight = TextUnitKt.getSp(24);
            ComposeTextStyles.textStyle(fontSize, boldWeight, boldColor, lineHeight);
        }

        {
            long fontSize = TextUnitKt.getSp(16);
            long lineHeight = TextUnitKt.getSp(20);
            captionStyle = ComposeTextStyles.textStyle(fontSize, boldWeight, boldColor, lineHeight);
        }

        {
            long fontSize = TextUnitKt.getSp(14);
            long lineHeight = TextUnitKt.getSp(16);
            captionBoldStyle = ComposeTextStyles.textStyle(fontSize, boldWeight, boldColor, lineHeight);
        }

        {
            long fontSize = TextUnitKt.getSp(12);
            long lineHeight = TextUnitKt.getSp(16);
            ComposeTextStyles.textStyle(fontSize, boldWeight, boldColor, lineHeight);
        }

        // Declared outside any block, which is legal only because the earlier block-scoped
        // fontSize and lineHeight have gone out of scope.
        long fontSize = TextUnitKt.getSp(8);
        long lineHeight = TextUnitKt.getSp(12);
        ComposeTextStyles.textStyle(fontSize, boldWeight, boldColor, lineHeight);
    }
}
