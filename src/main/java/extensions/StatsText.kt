package extensions

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import app.wifi.RequestHelpers
import java.math.BigDecimal

/** A handicap as the stats pages show it (RequestHelpers.formatHandicap: a star below -10, "+" for the other negatives, "54+" above 54). */
fun BigDecimal.formatHandicap(): String = RequestHelpers.formatHandicap(this)

/** This text with the first occurrence of [bold] set in bold (the whole text stays plain when it does not hold it). */
fun String.toBoldedString(context: Context, bold: String): CharSequence {
    val start = indexOf(bold)
    if (start < 0 || bold.isEmpty()) return this
    return SpannableString(this).apply { setSpan(StyleSpan(Typeface.BOLD), start, start + bold.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
