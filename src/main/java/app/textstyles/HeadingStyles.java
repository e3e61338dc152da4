package app.textstyles;

import theme.ColorPalette;

import u1.J_2;

import units.TextSizes;

import z1.p_2;
import z1.w_2;

/**
 * Heading sizes from large to tiny, in font size over line height: 18/24, 16/20, 14/16 and 12/16
 * sp.
 */
public abstract class HeadingStyles {

    public static final J_2 largeStyle;
    public static final J_2 mediumStyle;
    public static final J_2 smallStyle;
    public static final J_2 tinyStyle;

    static {

        // All four headings share this color and weight, so each block changes only the font size
        // and line height.
        p_2 primaryColor = ColorPalette.primary;
        w_2 regularWeight = w_2.j;

        {
            long fontSize = TextSizes.sp(18);
            long lineHeight = TextSizes.sp(24);
            // Every heading passes the same trailing integer. Keep it unchanged when adding a size
            // so the new style matches the others.
            largeStyle = new J_2(0L, fontSize, regularWeight, primaryColor, 0L, 0, lineHeight, null, 16646105);
        }

        {
            long fontSize = TextSizes.sp(16);
            long lineHeight = TextSizes.sp(20);
            mediumStyle = new J_2(0L, fontSize, regularWeight, primaryColor, 0L, 0, lineHeight, null, 16646105);
        }

        {
            long fontSize = TextSizes.sp(14);
            long lineHeight = TextSizes.sp(16);
            smallStyle = new J_2(0L, fontSize, regularWeight, primaryColor, 0L, 0, lineHeight, null, 16646105);
        }

        {
            long fontSize = TextSizes.sp(12);
            long lineHeight = TextSizes.sp(16);
            tinyStyle = new J_2(0L, fontSize, regularWeight, primaryColor, 0L, 0, lineHeight, null, 16646105);
        }
    }
}
