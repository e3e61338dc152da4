package loading

/** The loading overlay over a screen: hidden, shown with a text, or shown with a text and taking all input. */
sealed interface LoadingOverlay {
    object Hidden : LoadingOverlay
    data class Visible(val message: String) : LoadingOverlay
    data class Blocking(val message: String) : LoadingOverlay
}
