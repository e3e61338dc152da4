package app.common

/**
 * A virtual hole's distance, as its value and unit (VirtualHole.distance, read as `(value, unit)`):
 * the app's [units.Distance].
 */
typealias CornerRadiiPair = units.Distance
