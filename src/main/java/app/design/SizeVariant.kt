package app.design

/** The size a heading is drawn in (AssignmentWidgets' card title is XSmall). */
enum class SizeVariant {
    XSmall,
}
