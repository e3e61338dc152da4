package app.model

/** The range that the range details page opens on (the details page reads the range itself). */
fun Range.toRangeDetails(): Range = this
