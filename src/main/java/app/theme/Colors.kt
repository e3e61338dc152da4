/*
 * Defines each base colour once as a private value and exposes it through many public objects,
 * each a set of names that different screens and styles read. Most public entries are aliases of
 * those bases, so editing one private value recolours every alias at once. A few entries hold
 * literals of their own instead and follow no base: the dark ColorTokens, BaseColors.dark, and
 * most IconResources hues. app.tokens and PageLoader repack some of these values as Long when
 * their objects are first read.
 */
package app.theme

import androidx.compose.ui.graphics.Color

// The app's colour tokens. Text is dark on light surfaces, the accent is the app's green, and
// error, warning, success and info each have their own hue.
private val Ink = Color(0xFF1B1B1F)
private val InkSecondary = Color(0xFF5F6368)
private val InkHint = Color(0xFF9AA0A6)
private val White = Color(0xFFFFFFFF)
private val Canvas = Color(0xFFF5F5F5)
private val Card = Color(0xFFFFFFFF)
private val Line = Color(0xFFE0E0E0)
/**
 * Green backs many names across the objects, from StatusPalette.Accent and success to
 * ContainerColors.Selected, HitPalette.GREEN and DialogIconColor.
 */
private val Green = Color(0xFF1E8E3E)
private val GreenDark = Color(0xFF0B5D26)
private val GreenLight = Color(0xFFE6F4EA)
/**
 * Red backs only StatusPalette.error, Blue backs AppColors.blue and TextColors.info, Navy backs
 * only StatusPalette.navy_blue, and Amber backs the two warning entries.
 */
private val Red = Color(0xFFD32F2F)
private val Amber = Color(0xFFF9A825)
private val Blue = Color(0xFF1976D2)
private val Navy = Color(0xFF1A237E)

/**
 * Read outside this file: PageLoader packs Accent, app.tokens packs darkContent, lightContent and
 * lightSecondaryContent, ComposeTextStyles.neutralColor returns neutral, and StatTile takes
 * textPrimary and textSecondary.
 */
object StatusPalette {
    val Accent = Green
    val accentSurface = GreenLight
    val categoryIcon = InkSecondary
    val checkIconTint = Green
    val chevron = InkHint
    val contentColor = Ink
    // darkContent resolves to White while lightContent resolves to Ink. The packed copies in
    // app.tokens keep this pairing, so swapping one changes the Java colour sets too.
    val darkContent = White
    val error = Red
    val foreground = Ink
    val green = Green
    val headerText = Ink
    val hintText = InkHint
    val iconTint = InkSecondary
    val labelColor = InkSecondary
    val lightContent = Ink
    val lightSecondaryContent = InkSecondary
    val lightSurface = Canvas
    val mutedText = InkSecondary
    val navy_blue = Navy
    val neutral = Ink
    val neutralSurface = Line
    val onSurface = Ink
    val primary = Ink
    val primaryText = Ink
    val secondary = InkSecondary
    val secondaryText = InkSecondary
    val subtleText = InkHint
    val success = Green
    val tertiary = InkHint
    val textColor = Ink
    val textHint = InkHint
    val textInverse = White
    val textPrimary = Ink
    val textSecondary = InkSecondary
}

object AppColors {
    val accent = Green
    val background = Canvas
    val barBackground = White
    val barColor = White
    val blue = Blue
    val cardBackground = Card
    val chipBackground = GreenLight
    val expandedCard = Card
    val header = White
    val headerBackground = White
    val iconMuted = InkHint
    val iconTint = InkSecondary
    val screenBackground = Canvas
    val surface = White
    val textOnChip = GreenDark
    val textPrimary = Ink
}

object SurfaceColors {
    val background = Canvas
    val bannerBackground = GreenLight
    val base = White
    val placeholderBackground = Line
    val primary = White
    val secondary = Canvas
}

object SurfacePalette {
    val background = Canvas
    val card = Card
    val searchBackground = Canvas
}

object ContainerColors {
    val Default = White
    val Disabled = Line
    val Highlight = GreenLight
    val Selected = Green
    val profileCard = Card
    val progressionCard = Card
}

object ContentColors {
    val Accent = Green
    val Disabled = InkHint
    /**
     * OnSelected is White, the content colour paired by name with ContainerColors.Selected, which
     * is Green.
     */
    val OnSelected = White
    val Primary = Ink
    val Secondary = InkSecondary
    val outline = Line
}

object ThemeTokens {
    val corner = Line
    val text = Ink
    val textSecondary = InkSecondary
}

object ThemeColors {
    val cardContainer = Card
}

/**
 * TitledText reads primary for its body and secondary for its title.
 */
object TextColors {
    val info = Blue
    val primary = Ink
    val secondary = InkSecondary
    val success = Green
    val warning = Amber
}

object BackgroundColors {
    val base = White
    val header = Canvas
    val item = White
    val surface = White
}

object BorderColors {
    val Accent = Green
    val divider = Line
    val strong = Ink
    val subtle = Line
}

/**
 * app.tokens.ColorTokens packs all six colour entries here when it is first read. The three dark
 * values are literals that no other token shares.
 */
object ColorTokens {
    val background = Canvas
    val darkAccent = Color(0xFF81C995)
    val darkPrimary = Color(0xFF2D2D30)
    val darkSecondary = Color(0xFF3C3C40)
    val divider = Line
    val lightAccent = Green
    val lightPrimary = White
    val lightSecondary = Canvas
    val sectionBackground = Canvas
}

/**
 * app.tokens.BaseColors reads light from here but builds its dark from its own literal, so
 * changing this dark does not reach the packed tokens.
 */
object BaseColors {
    val background = Canvas
    val dark = Color(0xFF121212)
    val light = White
}

object NeutralColors {
    val base = InkSecondary
    val strong = Ink
}

/** Tag colours: each tag has its own hue so tags tell apart. */
object IconResources {
    val brown = Color(0xFF795548)
    val darkGray = Color(0xFF616161)
    val gold = Color(0xFFFFC107)
    val gray = Color(0xFFBDBDBD)
    val iconTint = InkSecondary
    val orange = Color(0xFFFF9800)
    val paleBlue = Color(0xFFB3E5FC)
    val red = Color(0xFFEF9A9A)
    val rust = Color(0xFFBF360C)
    val tint = InkSecondary
}

object UtilsTokens {
    val indicator = Green
    val onProfileCard = Ink
    val onProgressionCard = Ink
}

object HitPalette {
    val GREEN = Green
    val ICON = InkSecondary
}

object HitColors {
    val CARD = Card
    val WHITE = White
}

object RecapColors {
    val active = Green
    val inactive = InkHint
}

object Palette {
    val background = White
    val cardBackground = Card
}

object HighlightColors {
    val bold = Green
    val soft = GreenLight
}

object ActionPalette {
    val container = GreenLight
    val primary = Green
}

object AccentColors {
    val base = Green
    val deep = GreenDark
    val glow = GreenLight
    val highlight = Green
    val primary = Green
    val strong = GreenDark
    val success = Green
    val warning = Amber
}

object ShapeTokens {
    val cardBackground = Card
}

/**
 * These are top-level aliases for callers that import a single colour rather than an object.
 */
val SecondaryTextColor = InkSecondary
val DividerColor = Line
val BackgroundColor = Canvas
val DialogIconColor = Green
val PromoDialogBackground = GreenLight
val TextAndIconInverse = White
