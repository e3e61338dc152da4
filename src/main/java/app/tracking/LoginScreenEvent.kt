package app.tracking

import models.NamedProperties

/**
 * The welcome screen's button events (LoginViewModel3 sends them by kind): 21 when the user goes
 * on to complete the profile, 19 when the user leaves that for later and goes to the main screens.
 * No other kind has a caller; the names are this reading of the buttons (nothing else names them).
 */
class LoginScreenEvent(private val kind: Int) : NamedProperties {
    override val name: String get() = when (kind) {
        21 -> "Click Complete Profile"
        19 -> "Click Complete Profile Later"
        else -> throw IllegalArgumentException("Unknown login screen event $kind")
    }

    override val properties: Map<String, Any?>? get() = null
}
