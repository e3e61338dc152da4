package app.palette

import androidx.compose.ui.graphics.Color

/** The brand's colours that the theme's palettes do not hold. */
object BrandColors {
    val purple = Color(0xFF6A1B9A)
}
