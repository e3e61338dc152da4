package app.map

/**
 * The loading overlay's state while a request runs, with the text it shows (LoadingOverlay); the
 * overlay hides again on DefaultOption.
 */
data class ForgotPasswordErrorEvent(val message: String) : MarkerOption
