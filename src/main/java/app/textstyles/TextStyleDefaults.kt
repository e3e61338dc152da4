package app.textstyles

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.theme.StatusPalette

object TextStyleDefaults {

    @JvmField val defaultStyle: SpanStyle
    @JvmField val emptyStyle: SpanStyle

    init {

        val neutralColor = StatusPalette.neutral
        val decoration = TextDecoration.Underline
        val regularWeight = FontWeight.Normal

        // defaultStyle sets the neutral color and a decoration. emptyStyle leaves the color at 0L,
        // the decoration null and uses a different trailing integer.
        defaultStyle = SpanStyle(color = neutralColor, fontWeight = regularWeight, textDecoration = decoration)
        emptyStyle = SpanStyle(fontWeight = regularWeight)
    }
}
