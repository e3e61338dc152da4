package app.textstyles;

import theme.ColorPalette;

import u1.J_2;

import units.TextSizes;

import z1.w_2;

public abstract class BodyStyles {

    public static final J_2 largeStyle = makeStyle(TextSizes.sp(24), TextSizes.sp(32));
    public static final J_2 mediumStyle = makeStyle(TextSizes.sp(20), TextSizes.sp(28));
    public static final J_2 smallStyle = makeStyle(TextSizes.sp(16), TextSizes.sp(32));

    /**
     * Always uses the body color and weight w_2.j. Callers choose only the font size and line
     * height, both in sp.
     */
    public static J_2 makeStyle(long fontSize, long lineHeight) {
        return new J_2(0L, fontSize, w_2.j, ColorPalette.body, 0L, 0, lineHeight, null, 16646105);
    }
}
