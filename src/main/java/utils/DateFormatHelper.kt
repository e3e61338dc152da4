package utils

import android.content.Context
import android.text.format.DateUtils
import org.threeten.bp.OffsetDateTime

/** Dates as the player profile shows them. */
object DateFormatHelper {
    /** [timeInMillis] relative to [currentTime], in days ("Today", "2 days ago"). */
    fun formatRelative(context: Context, timeInMillis: OffsetDateTime, currentTime: OffsetDateTime): String =
        DateUtils.getRelativeTimeSpanString(
            timeInMillis.toInstant().toEpochMilli(), currentTime.toInstant().toEpochMilli(), DateUtils.DAY_IN_MILLIS
        ).toString()
}
