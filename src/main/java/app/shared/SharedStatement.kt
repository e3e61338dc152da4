package app.shared

/**
 * A segmented control's colour set (SegmentedButtonDarkColors, SegmentedButtonLightColors): the
 * container colour, the selected segment's SegmentedButtonColor and the other segments'.
 */
open class SharedStatement(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flags: Int
)
