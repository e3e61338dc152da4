package tags

/** The tag chips' colours (TagSpans.drawTagChip), under the name the redesigned bag imports. */
typealias TagColor = app.labels.TagColor
