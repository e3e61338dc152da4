package app.textstyles;

import theme.ColorPalette;

import u1.J_2;

import units.TextSizes;

import z1.p_2;
import z1.w_2;

public abstract class LabelStyles {

    public static final J_2 labelStyle;
    public static final J_2 largeLabelStyle;

    static {

        // Java forbids redeclaring these locals inside the nested block. That is why the large
        // label uses largeFontSize and largeLineHeight.
        long fontSize = TextSizes.sp(16);
        long lineHeight = TextSizes.sp(24);
        p_2 primaryColor = ColorPalette.primary;
        w_2 regularWeight = w_2.j;

        labelStyle = new J_2(0L, fontSize, regularWeight, primaryColor, 0L, 0, lineHeight, null, 16646105);

        {
            long largeFontSize = TextSizes.sp(32);
            long largeLineHeight = TextSizes.sp(40);
            // Doubles the regular label's 16 sp to 32 sp, with a 40 sp line height.
            largeLabelStyle = new J_2(0L, largeFontSize, regularWeight, primaryColor, 0L, 0, largeLineHeight, null, 16646105);
        }
    }
}
