package app.textstyles;

import theme.ColorPalette;

import u1.J_2;

import units.TextSizes;

import z1.p_2;
import z1.w_2;

/**
 * Only the 16 sp style is kept in a field.
 */
public abstract class TitleStyles {

    public static final J_2 titleStyle;

    static {

        // Titles use the title color rather than primary. The weight is the regular one used
        // elsewhere.
        p_2 titleColor = ColorPalette.title;
        w_2 regularWeight = w_2.j;

        {
            long fontSize = TextSizes.sp(16);
            long lineHeight = TextSizes.sp(24);
            titleStyle = new J_2(0L, fontSize, regularWeight, titleColor, 0L, 0, lineHeight, null, 16646105);
        }

        {
            long fontSize = TextSizes.sp(20);
            long lineHeight = TextSizes.sp(28);
            new J_2(0L, fontSize, regularWeight, titleColor, 0L, 0, lineHeight, null, 16646105);
        }
    }
}
