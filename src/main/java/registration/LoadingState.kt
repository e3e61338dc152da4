package registration

/** What an event registration screen is waiting for: nothing, its content, or a request the user must wait on. */
enum class LoadingState { Idle, Loading, LoadingWithOverlay }
