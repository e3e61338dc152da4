/*
 * Builds the title text style at class load in ColorPalette.title with normal weight.
 */
package app.textstyles;

import app.theme.ColorPalette;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class TitleStyles {

    public static final TextStyle titleStyle;

    static {

        FontFamily titleColor = ColorPalette.title;
        FontWeight regularWeight = FontWeight.Companion.getNormal();

        {
            long fontSize = TextUnitKt.getSp(16);
            long lineHeight = TextUnitKt.getSp(24);
            // 16 sp on a 24 sp line, the same metrics as LabelStyles.labelStyle but in the title
            // color.
            titleStyle = ComposeTextStyles.textStyle(fontSize, regularWeight, titleColor, lineHeight);
        }

        {
            long fontSize = TextUnitKt.getSp(20);
            long lineHeight = TextUnitKt.getSp(28);
            ComposeTextStyles.textStyle(fontSize, regularWeight, titleColor, lineHeight);
        }
    }
}
