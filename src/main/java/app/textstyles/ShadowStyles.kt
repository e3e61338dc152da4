package app.textstyles

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

object ShadowStyles {

    /**
     * makeShadow reads only other classes, so the declaration order of these fields does not
     * affect their values.
     */
    @JvmField val softShadow: TextStyleSet = makeShadow(18.sp, 28.sp)
    @JvmField val mediumShadow: TextStyleSet = makeShadow(16.sp, 24.sp)
    @JvmField val hardShadow: TextStyleSet = makeShadow(14.sp, 20.sp)
    @JvmField val glowShadow: TextStyleSet = makeShadow(12.sp, 20.sp)

    /**
     * Elevated and inset shadows share a 20 sp line height and 1.5 em. They differ only in font
     * size, 14 sp against 12 sp.
     */
    @JvmField val elevatedShadow = TextStyleSet(
            ColorPalette.primary,
            FontWeight.Bold,
            FontWeight.Normal,
            14.sp,
            20.sp,
            1.5.em
    )

    @JvmField val insetShadow = TextStyleSet(
            ColorPalette.primary,
            FontWeight.Bold,
            FontWeight.Normal,
            12.sp,
            20.sp,
            1.5.em
    )

    /**
     * The outline shadow is the smallest variant, at 12/16 sp with 0.5 em.
     */
    @JvmField val outlineShadow = TextStyleSet(
            ColorPalette.primary,
            FontWeight.Bold,
            FontWeight.Normal,
            12.sp,
            16.sp,
            0.5.em
    )

    /**
     * The last argument is always TextUnit.Unspecified here. The explicitly built shadows pass an
     * em value in that position instead.
     */
    @JvmStatic
    fun makeShadow(fontSize: TextUnit, lineHeight: TextUnit): TextStyleSet {
        return TextStyleSet(
                ColorPalette.primary,
                FontWeight.Bold,
                FontWeight.Normal,
                fontSize,
                lineHeight,
                TextUnit.Unspecified
        )
    }
}
