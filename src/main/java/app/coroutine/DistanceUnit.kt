package app.coroutine

/** The unit of a formatted [Distance], as this package names it. */
typealias DistanceUnit = units.DistanceUnit
