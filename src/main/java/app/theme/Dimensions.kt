/*
 * Holds dp sizes in many objects whose names match what their screens ask for. The same value
 * recurs under many names, but each is its own literal. Changing SizeTokens.padding, for example,
 * leaves Dimens.standard and the top-level DefaultPadding at 16 dp. Each object sets its values
 * once, when it is first read.
 */
package app.theme

import androidx.compose.ui.unit.dp

// The app's size tokens, on a 4 dp grid.
object SizeTokens {
    val bannerHorizontalPadding = 16.dp
    val bannerVerticalPadding = 12.dp
    val bottomPadding = 24.dp
    val cardBottomPadding = 16.dp
    val cardTopPadding = 16.dp
    val colorDotTopSpacing = 4.dp
    val contentPadding = 16.dp
    val contentSpacing = 16.dp
    val extraSmall = 4.dp
    val horizontalSpacing = 16.dp
    val icon = 24.dp
    val iconPadding = 8.dp
    val iconSize = 24.dp
    val iconSpacing = 8.dp
    val indicator = 8.dp
    val itemSpacing = 8.dp
    val large = 24.dp
    val largeIconSize = 40.dp
    val leadingInset = 16.dp
    val listIndexWidth = 24.dp
    val listSpacing = 8.dp
    val medium = 16.dp
    val padding = 16.dp
    val paddingMedium = 16.dp
    val paddingSmall = 8.dp
    val placeholderTopPadding = 24.dp
    val screenPadding = 16.dp
    val sectionSpacing = 24.dp
    val small = 8.dp
    val spacing = 16.dp
    val spacingSmall = 8.dp
    val startPadding = 16.dp
    val textSpacing = 8.dp
    val topPadding = 16.dp
    val verticalSpacing = 8.dp
    val xSmall = 4.dp
    /**
     * xxSmall, like Spacing.tiny, is 2 dp, which is half a step of the 4 dp grid. Other values
     * also fall off that grid: 1 dp and 3 dp appear elsewhere in this file.
     */
    val xxSmall = 2.dp
}

/**
 * TitledText reads xLarge and small here, and StatTile reads small. extraLarge and xLarge are both
 * 32 dp but are separate values.
 */
object Spacing {
    val content = 16.dp
    val extraLarge = 32.dp
    val extraSmall = 4.dp
    val item = 8.dp
    val label = 4.dp
    val large = 24.dp
    val medium = 16.dp
    val section = 24.dp
    val small = 8.dp
    val tiny = 2.dp
    val xLarge = 32.dp
}

object Dimens {
    val Large = 24.dp
    val Medium = 16.dp
    val Small = 8.dp
    val XXXLarge = 64.dp
    val bottomPadding = 24.dp
    val screenPadding = 16.dp
    val sectionSpacing = 24.dp
    val spacing = 16.dp
    val standard = 16.dp
}

object AppDimens {
    val spacing = 16.dp
}

object PaddingTokens {
    val cardHeight = 120.dp
    val cardWidth = 160.dp
    val checkIconPadding = 4.dp
    val elevation = 2.dp
    val icon = 24.dp
    val iconSize = 24.dp
    val itemSpacing = 8.dp
    val sectionPadding = 16.dp
    val standard = 24.dp
    val tightSpacing = 4.dp
}

object SpacingTokens {
    val cardHorizontal = 16.dp
    val cardPadding = 16.dp
    val cardVertical = 12.dp
    /**
     * This is not app.tokens.SpacingTokens.containerLevel, which is the Float 0.08f. The two share
     * a name in different packages, so the import decides which one a caller gets.
     */
    val containerLevel = 3.dp
    val dividerThickness = 1.dp
    val indicatorPadding = 8.dp
}

object IconSizes {
    val label = 16.dp
    val large = 40.dp
    val medium = 24.dp
    val small = 16.dp
    val standard = 24.dp
}

object IconTokens {
    val size = 24.dp
}

object Sizes {
    val checkbox = 24.dp
    val playNowGradientHeight = 80.dp
    val playNowSectionHeight = 200.dp
    val sponsorLogoHeight = 48.dp
}

/**
 * The same letter maps to different sizes in HtgSize and HtgIconSize: L is 16 dp here and 24 dp
 * there.
 */
object HtgSize {
    val M = 8.dp
    val L = 16.dp
    val XL = 24.dp
}

object HtgIconSize {
    val M = 16.dp
    val L = 24.dp
}

object HtgRadius {
    val DEFAULT = 8.dp
}

object Corners {
    val label = 4.dp
    val medium = 8.dp
    val standard = 8.dp
}

object CornerRadius {
    val Default = 8.dp
    val small = 4.dp
}

object CornerRadii {
    val small = 4.dp
}

object CornerTokens {
    val card = 12.dp
    val radius = 8.dp
}

object BorderWidths {
    val thick = 2.dp
    val thin = 1.dp
}

object ElevationTokens {
    val card = 2.dp
}

object Elevations {
    val card = 2.dp
}

/**
 * Default is 0 dp, unlike the 2 dp card elevations in ElevationTokens and Elevations.
 */
object Elevation {
    val Default = 0.dp
}

val DividerThickness = 1.dp
val DefaultPadding = 16.dp
val MediumPadding = 16.dp
val LargePadding = 24.dp
val IconSizeMedium = 24.dp
