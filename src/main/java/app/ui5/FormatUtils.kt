/*
 * Small conversion helpers for display: dp to pixels, zone ids with a fallback to the system zone,
 * HTML to styled text, and yyyy-MM-dd strings to a Calendar.
 */
package app.ui5

import org.threeten.bp.DateTimeException
import org.threeten.bp.ZoneId
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.Log
import kotlin.math.roundToInt
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

const val DEFAULT_STYLE = 0

const val DEFAULT_FLAGS = 0

const val DEFAULT_MODE = 0

fun Context.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    // At density 2.75, 10 dp gives 27.5, which roundToInt turns into 28.
    val px = dp * density
    return px.roundToInt()
}

fun getZoneId(zoneIdText: String): ZoneId {
    return try {
        ZoneId.of(zoneIdText)
    } catch (e: DateTimeException) {
        // An id such as "Mars/Base" is logged and replaced by the device zone, so the caller still
        // gets a ZoneId.
        Log.e("F0", "getZoneId can't parse: $zoneIdText")
        ZoneId.systemDefault()
    }
}

fun htmlToSpanned(html: String): Spanned {
    val flags = Html.FROM_HTML_MODE_COMPACT
    return android.text.Html.fromHtml(html, flags)
}

fun parseDate(memberSince: String): Calendar? {
    // Uses the default locale; text that does not begin in this pattern throws ParseException, and
    // null is returned.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return try {
        val date = dateFormat.parse(memberSince)
        date?.let {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar
        }
    } catch (e: ParseException) {
        null
    }
}
