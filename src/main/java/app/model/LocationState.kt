package app.model

/** How a range tracks shots: by mobile, by monitor, or both. */
enum class LocationState {
    MOBILE,
    MONITOR,
    HYBRID,
}
