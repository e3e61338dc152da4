package app.textstyles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

/**
 * The four link states share one color, weight and kind of underline. Only the size changes:
 * 14/20, 16/24, 20/28 and 32/40 sp.
 */
object LinkStyles {

    @JvmField val linkStyle: TextStyle
    @JvmField val visitedLinkStyle: TextStyle
    @JvmField val hoverLinkStyle: TextStyle
    @JvmField val activeLinkStyle: TextStyle

    init {

        val linkColor: FontFamily = ColorPalette.link
        val regularWeight = FontWeight.Normal

        // Each state builds its own line height style object, so no two styles share the same
        // instance.
        fun link(fontSize: TextUnit, lineHeight: TextUnit) = TextStyle(
            fontSize = fontSize, fontWeight = regularWeight, fontFamily = linkColor, lineHeight = lineHeight,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Top, LineHeightStyle.Trim.None)
        )

        linkStyle = link(14.sp, 20.sp)
        visitedLinkStyle = link(16.sp, 24.sp)
        hoverLinkStyle = link(20.sp, 28.sp)
        activeLinkStyle = link(32.sp, 40.sp)
    }
}
