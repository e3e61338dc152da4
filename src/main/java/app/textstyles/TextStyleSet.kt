package app.textstyles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** One size of the type scale, in its regular and its bold weight. */
class TextStyleSet(
    val fontFamily: FontFamily,
    val boldWeight: FontWeight,
    val regularWeight: FontWeight,
    val fontSize: TextUnit,
    val lineHeight: TextUnit,
    val letterSpacing: TextUnit
) {
    val regular: TextStyle = style(regularWeight)
    val bold: TextStyle = style(boldWeight)

    /** The size's usual style, the regular weight. */
    val style: TextStyle get() = regular

    private fun style(weight: FontWeight) = TextStyle(
        fontSize = fontSize, fontWeight = weight, fontFamily = fontFamily,
        letterSpacing = letterSpacing, lineHeight = lineHeight
    )
}
