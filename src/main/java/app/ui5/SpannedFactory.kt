package app.ui5

import android.text.Html
import android.text.Spanned

/** A value as the stats rows show it: the number big and bold, then its unit small (none when [unit] is null). */
object SpannedFactory {
    fun buildSpanned(value: String, unit: String?): Spanned? =
        Html.fromHtml("<big><b>$value</b></big>" + (unit?.let { " <small>$it</small>" } ?: ""), Html.FROM_HTML_MODE_LEGACY)
}
