package app.tokens

import androidx.compose.ui.graphics.Color
import app.theme.BaseColors as ThemeBaseColors
import app.theme.ColorTokens as ThemeColorTokens
import app.theme.StatusPalette as ThemeStatusPalette

/*
 * The design tokens that the Java colour sets read, as packed colour values (Compose's
 * Color.value), from the theme's tokens (app.theme).
 */

internal fun Color.packed(): Long = value.toLong()

object BaseColors {
    @JvmField val dark: Long = Color(0xFF1E1E21).packed()
    @JvmField val light: Long = ThemeBaseColors.light.packed()
}

object ColorTokens {
    @JvmField val darkPrimary: Long = ThemeColorTokens.darkPrimary.packed()
    @JvmField val darkSecondary: Long = ThemeColorTokens.darkSecondary.packed()
    @JvmField val darkAccent: Long = ThemeColorTokens.darkAccent.packed()
    @JvmField val lightPrimary: Long = ThemeColorTokens.lightPrimary.packed()
    @JvmField val lightSecondary: Long = ThemeColorTokens.lightSecondary.packed()
    @JvmField val lightAccent: Long = ThemeColorTokens.lightAccent.packed()
}

object SpacingTokens {
    /** How far a container is lifted toward white above its base colour. */
    @JvmField val containerLevel: Float = 0.08f
}

object StatusPalette {
    @JvmField val darkContent: Long = ThemeStatusPalette.darkContent.packed()
    @JvmField val lightContent: Long = ThemeStatusPalette.lightContent.packed()
    @JvmField val lightSecondaryContent: Long = ThemeStatusPalette.lightSecondaryContent.packed()
}
