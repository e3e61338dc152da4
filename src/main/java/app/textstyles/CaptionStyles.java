package app.textstyles;

import theme.ColorPalette;

import u1.J_2;

import units.TextSizes;

import z1.p_2;
import z1.w_2;

public abstract class CaptionStyles {

    public static final J_2 captionStyle;
    public static final J_2 captionBoldStyle;

    static {

        // The caption styles use weight w_2.h, while heading and body styles use w_2.j. The color
        // stays primary.
        p_2 boldColor = ColorPalette.primary;
        w_2 boldWeight = w_2.h;

        {
            long fontSize = TextSizes.sp(18);
            long lineHeight = TextSizes.sp(24);
            new J_2(0L, fontSize, boldWeight, boldColor, 0L, 0, lineHeight, null, 16646105);
        }

        {
            long fontSize = TextSizes.sp(16);
            long lineHeight = TextSizes.sp(20);
            // Both stored caption styles share one weight and color, so they differ only in size.
            // captionStyle is 16/20 sp and captionBoldStyle is 14/16 sp.
            captionStyle = new J_2(0L, fontSize, boldWeight, boldColor, 0L, 0, lineHeight, null, 16646105);
        }

        {
            long fontSize = TextSizes.sp(14);
            long lineHeight = TextSizes.sp(16);
            captionBoldStyle = new J_2(0L, fontSize, boldWeight, boldColor, 0L, 0, lineHeight, null, 16646105);
        }

        {
            long fontSize = TextSizes.sp(12);
            long lineHeight = TextSizes.sp(16);
            new J_2(0L, fontSize, boldWeight, boldColor, 0L, 0, lineHeight, null, 16646105);
        }

        long fontSize = TextSizes.sp(8);
        long lineHeight = TextSizes.sp(12);
        new J_2(0L, fontSize, boldWeight, boldColor, 0L, 0, lineHeight, null, 16646105);
    }
}
