package app.textstyles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import app.theme.StatusPalette

/**
 * Builds the Compose text values that the Java style classes of this package hold. Java can't call
 * Compose's constructors that take value classes (Color, TextUnit), so these functions take them
 * under plain JVM names; every value left out keeps Compose's default.
 */
object ComposeTextStyles {

    @JvmStatic @JvmName("textStyle")
    fun textStyle(fontSize: TextUnit, fontWeight: FontWeight, fontFamily: FontFamily, lineHeight: TextUnit): TextStyle =
        TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, lineHeight = lineHeight)

    @JvmStatic @JvmName("textStyle")
    fun textStyle(fontSize: TextUnit, fontWeight: FontWeight, fontFamily: FontFamily, letterSpacing: TextUnit,
                  lineHeight: TextUnit): TextStyle =
        TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing,
            lineHeight = lineHeight)

    @JvmStatic @JvmName("textStyle")
    fun textStyle(fontSize: TextUnit, fontWeight: FontWeight, fontFamily: FontFamily, lineHeight: TextUnit,
                  lineHeightStyle: LineHeightStyle): TextStyle =
        TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, lineHeight = lineHeight,
            lineHeightStyle = lineHeightStyle)

    /** The line height style of the link styles: text at the top of its line, nothing trimmed. */
    @JvmStatic
    fun lineHeightStyle(): LineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Top, LineHeightStyle.Trim.None)

    @JvmStatic @JvmName("spanStyle")
    fun spanStyle(color: Color, fontWeight: FontWeight, textDecoration: TextDecoration): SpanStyle =
        SpanStyle(color = color, fontWeight = fontWeight, textDecoration = textDecoration)

    @JvmStatic
    fun spanStyle(fontWeight: FontWeight): SpanStyle = SpanStyle(fontWeight = fontWeight)

    @JvmStatic @JvmName("neutralColor")
    fun neutralColor(): Color = StatusPalette.neutral

    @JvmStatic @JvmName("textStyleSet")
    fun textStyleSet(fontFamily: FontFamily, boldWeight: FontWeight, regularWeight: FontWeight, fontSize: TextUnit,
                     lineHeight: TextUnit, letterSpacing: TextUnit): TextStyleSet =
        TextStyleSet(fontFamily, boldWeight, regularWeight, fontSize, lineHeight, letterSpacing)

    @JvmStatic @JvmName("unspecified")
    fun unspecified(): TextUnit = TextUnit.Unspecified
}
