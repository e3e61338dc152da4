package helpers

import android.widget.TextView
import app.wifi.RequestHelpers.Companion.capitalizeFirst
import app.wifi.RequestHelpers.Companion.setUnderlined as underline

/* The welcome screen's text helpers under the names it imports them by (no file declared them). */

/** The text with its first letter upper case (RequestHelpers.capitalizeFirst). */
fun String.capitalize(): String = capitalizeFirst()

/** Underlines the text (RequestHelpers.setUnderlined). */
fun TextView.setUnderlined() = underline()
