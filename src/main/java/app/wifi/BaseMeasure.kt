package app.wifi

/**
 * The device location state that the range details read: [Permitted] carries the current
 * location, [DerivedMeasure] stands for no location.
 */
abstract class BaseMeasure
