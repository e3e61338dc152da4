package app.theme

import androidx.compose.ui.text.font.FontFamily

/** The font families of the text styles. */
object ColorPalette {
    val primary: FontFamily = FontFamily.SansSerif
    val body: FontFamily = FontFamily.SansSerif
    val link: FontFamily = FontFamily.SansSerif
    val title: FontFamily = FontFamily.SansSerif
}
