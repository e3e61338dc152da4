/*
 * Defines TextStyleSet values, each built by ComposeTextStyles.textStyleSet from
 * ColorPalette.primary, a bold and a normal weight, a font size, a line height and a letter
 * spacing. Four sets come from makeShadow with unspecified letter spacing, three set spacing
 * explicitly, and two fields alias existing sets.
 */
package app.textstyles;


import app.theme.ColorPalette;



import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.font.FontWeight;

public abstract class ShadowStyles {

    /**
     * Static fields initialize from top to bottom, so these must stay above heading and body,
     * which read them.
     */
    public static final TextStyleSet softShadow = makeShadow(TextUnitKt.getSp(18), TextUnitKt.getSp(28));
    public static final TextStyleSet mediumShadow = makeShadow(TextUnitKt.getSp(16), TextUnitKt.getSp(24));
    public static final TextStyleSet hardShadow = makeShadow(TextUnitKt.getSp(14), TextUnitKt.getSp(20));
    public static final TextStyleSet glowShadow = makeShadow(TextUnitKt.getSp(12), TextUnitKt.getSp(20));
    /** The redesigned bag's summary (app.club.compose.ClubBag): its title and its line. */
    public static final TextStyleSet heading = softShadow;
    /**
     * Same object as hardShadow, 14 sp on 20 sp, so the two cannot differ unless body gets its own
     * set.
     */
    public static final TextStyleSet body = hardShadow;

    /**
     * Matches hardShadow in size and line height, but with 1.5 em letter spacing instead of
     * unspecified.
     */
    public static final TextStyleSet elevatedShadow = ComposeTextStyles.textStyleSet(
            ColorPalette.primary,
            FontWeight.Companion.getBold(),
            FontWeight.Companion.getNormal(),
            TextUnitKt.getSp(14),
            TextUnitKt.getSp(20),
            TextUnitKt.getEm(1.5)
    );

    public static final TextStyleSet insetShadow = ComposeTextStyles.textStyleSet(
            ColorPalette.primary,
            FontWeight.Companion.getBold(),
            FontWeight.Companion.getNormal(),
            TextUnitKt.getSp(12),
            TextUnitKt.getSp(20),
            TextUnitKt.getEm(1.5)
    );

    /**
     * 12 sp on 16 sp, with a tighter 0.5 em spacing.
     */
    public static final TextStyleSet outlineShadow = ComposeTextStyles.textStyleSet(
            ColorPalette.primary,
            FontWeight.Companion.getBold(),
            FontWeight.Companion.getNormal(),
            TextUnitKt.getSp(12),
            TextUnitKt.getSp(16),
            TextUnitKt.getEm(0.5)
    );

    public static TextStyleSet makeShadow(long fontSize, long lineHeight) {
        return ComposeTextStyles.textStyleSet(
                ColorPalette.primary,
                FontWeight.Companion.getBold(),
                FontWeight.Companion.getNormal(),
                fontSize,
                lineHeight,
                ComposeTextStyles.unspecified()
        );
    }
}
