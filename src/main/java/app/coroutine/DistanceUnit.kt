package app.coroutine

/** The unit of a formatted [Distance], as this package names it: the formatters' unit of measure. */
typealias DistanceUnit = units.MeasureUnit
