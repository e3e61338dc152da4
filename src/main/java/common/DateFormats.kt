package common

import android.content.Context
import android.text.format.DateUtils
import org.threeten.bp.ZonedDateTime

object DateFormats {
    /** How long ago [from] was, seen at [to] ("2 days ago"), in the context's language. */
    fun formatDuration(context: Context, from: ZonedDateTime, to: ZonedDateTime): String =
        DateUtils.getRelativeTimeSpanString(from.toInstant().toEpochMilli(), to.toInstant().toEpochMilli(), DateUtils.MINUTE_IN_MILLIS).toString()
}
