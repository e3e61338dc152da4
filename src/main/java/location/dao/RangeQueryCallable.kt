package location.dao

/** RangeRepository's name for the range query task. */
typealias RangeQueryCallable = LocationQueryTask
