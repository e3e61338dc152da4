package app.textstyles;

import theme.ColorPalette;

import u1.J_2;

import units.TextSizes;

import z1.p_2;
import z1.w_2;

/**
 * The two button styles differ only in font size. They share the 20 sp line height and the letter
 * spacing.
 */
public abstract class ButtonStyles {

    public static final J_2 primaryButtonStyle;
    public static final J_2 secondaryButtonStyle;

    static {

        p_2 primaryColor = ColorPalette.primary;
        w_2 regularWeight = w_2.j;

        {
            long fontSize = TextSizes.sp(12);
            long lineHeight = TextSizes.sp(20);
            // The spacing is in em, so it scales with the font size. At 12 sp it is about 10.1 sp,
            // and at 14 sp about 11.8 sp.
            long letterSpacing = TextSizes.em(0.84);
            // Letter spacing goes in the fifth argument, which the other style classes leave at
            // 0L.
            primaryButtonStyle = new J_2(0L, fontSize, regularWeight, primaryColor, letterSpacing, 0, lineHeight, null, 16645977);
        }

        {
            long fontSize = TextSizes.sp(14);
            long lineHeight = TextSizes.sp(20);
            long letterSpacing = TextSizes.em(0.84);
            secondaryButtonStyle = new J_2(0L, fontSize, regularWeight, primaryColor, letterSpacing, 0, lineHeight, null, 16645977);
        }
    }
}
