package app.theme

import androidx.compose.ui.text.font.FontFamily

/** The font families of the text styles. */
object ColorPalette {
    @JvmField val primary: FontFamily = FontFamily.SansSerif
    @JvmField val body: FontFamily = FontFamily.SansSerif
    @JvmField val link: FontFamily = FontFamily.SansSerif
    @JvmField val title: FontFamily = FontFamily.SansSerif
}
