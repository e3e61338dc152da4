package app.util

/**
 * Linear interpolation in the form CurvedCornerTreatment calls it: [start] weighted by
 * ([whole] - [fraction]), plus [scaledEnd], the end value already multiplied by [fraction].
 * For example lerpScaled(1, 0.25f, 8f, 0.25f * 0f) is 6.
 */
fun lerpScaled(whole: Int, fraction: Float, start: Float, scaledEnd: Float): Float =
    (whole - fraction) * start + scaledEnd
