package app.clubs.ui

/** The course picker's action button: hidden, shown dimmed, or shown and finishing the pick ([fontSize] is its alpha). */
enum class ActionButtonState(val fontSize: Float) {
    DISABLED(0f),
    STARTED(0.5f),
    SUCCEEDED(1f),
}
