package app.common

/**
 * A virtual hole's distance, as its text and unit (VirtualHole.distance, read as `(value, unit)`):
 * the pair the app's DistanceFormatter gives (no unit: the text carries its own).
 */
typealias CornerRadiiPair = Pair<String, units.MeasureUnit?>
