package app.sizing

/** A section header's size: the heading sizes. */
typealias HeaderSize = app.size.HeadingSize
