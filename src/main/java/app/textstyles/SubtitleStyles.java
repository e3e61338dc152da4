package app.textstyles;

import theme.ColorPalette;

import u1.J_2;

import units.TextSizes;

import z1.w_2;

public abstract class SubtitleStyles {

    public static final J_2 subtitleStyle;

    static {
        // Subtitles use 24 sp over 32 sp, the sizes of BodyStyles.largeStyle, but in the primary
        // color.
        long fontSize = TextSizes.sp(24);
        long lineHeight = TextSizes.sp(32);
        subtitleStyle = new J_2(0L, fontSize, w_2.j, ColorPalette.primary, 0L, 0, lineHeight, null, 16646105);
    }
}
