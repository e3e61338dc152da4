package app.labels

/** The colours of a tag chip (app.ui.tag.drawTagChip). */
enum class TagColor { Blue, Green, Purple, Red, Gold, Gray, PaleBlue, DarkGray, Brown, Rust, Orange }
