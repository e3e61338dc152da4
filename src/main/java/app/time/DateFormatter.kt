package app.time

import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/** Writes server instants as the calendar dates ("2024-05-01") the app stores and shows. */
class DateFormatter {
    private val format = DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneOffset.UTC)

    fun formatDate(instant: Instant?): String? = instant?.let { format.format(it) }

    companion object {
        @JvmStatic
        val instance = DateFormatter()
    }
}
