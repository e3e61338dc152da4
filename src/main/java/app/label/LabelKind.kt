package app.label

/** The kind of a label banner; it picks the banner's colours. */
enum class LabelKind { Info, Warn, Success }
