package app.textstyles;

import G1.m_2;

import theme.ColorPalette;

import app.core3.ModuleBindings;

import units.TextSizes;

import z1.w_2;

public abstract class ShadowStyles {

    /**
     * makeShadow reads only other classes, so the declaration order of these fields does not
     * affect their values.
     */
    public static final ModuleBindings softShadow = makeShadow(TextSizes.sp(18), TextSizes.sp(28));
    public static final ModuleBindings mediumShadow = makeShadow(TextSizes.sp(16), TextSizes.sp(24));
    public static final ModuleBindings hardShadow = makeShadow(TextSizes.sp(14), TextSizes.sp(20));
    public static final ModuleBindings glowShadow = makeShadow(TextSizes.sp(12), TextSizes.sp(20));

    /**
     * Elevated and inset shadows share a 20 sp line height and 1.5 em. They differ only in font
     * size, 14 sp against 12 sp.
     */
    public static final ModuleBindings elevatedShadow = new ModuleBindings(
            ColorPalette.primary,
            w_2.h,
            w_2.j,
            TextSizes.sp(14),
            TextSizes.sp(20),
            TextSizes.em(1.5)
    );

    public static final ModuleBindings insetShadow = new ModuleBindings(
            ColorPalette.primary,
            w_2.h,
            w_2.j,
            TextSizes.sp(12),
            TextSizes.sp(20),
            TextSizes.em(1.5)
    );

    /**
     * The outline shadow is the smallest variant, at 12/16 sp with 0.5 em.
     */
    public static final ModuleBindings outlineShadow = new ModuleBindings(
            ColorPalette.primary,
            w_2.h,
            w_2.j,
            TextSizes.sp(12),
            TextSizes.sp(16),
            TextSizes.em(0.5)
    );

    /**
     * The last argument is always m_2.c here. The explicitly built shadows pass an em value in
     * that position instead.
     */
    public static ModuleBindings makeShadow(long fontSize, long lineHeight) {
        return new ModuleBindings(
                ColorPalette.primary,
                w_2.h,
                w_2.j,
                fontSize,
                lineHeight,
                m_2.c
        );
    }
}
