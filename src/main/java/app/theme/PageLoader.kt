package app.theme

import app.tokens.packed

/**
 * The theme value that the light segmented colour set (app.segmented.SegmentedButtonLightColors)
 * takes for its unselected segment's effect colour: the app's accent, packed as Color.value.
 */
object PageLoader {
    @JvmField val accentColor: Long = StatusPalette.Accent.packed()
}
