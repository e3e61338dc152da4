package units

/** The distance unit written right after its value, without a space ("9in"): inches. */
val CompactDistanceUnit: DistanceUnit = InchesUnit
