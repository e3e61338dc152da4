package app.coroutine

import android.content.Context
import app.event3.RangeEvent2
import app.eventdetail.EventDay
import app.eventdetail.MultiDay
import app.eventdetail.SingleDay
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * When an event runs, in the device's time zone and the app's language (the R8-merged
 * DelegatingAdapter's formatRangeEvent case, taken here): an event that starts and ends on the same
 * day is one date with a "start - end" time range, any other a date and time for each end.
 */
class EventDayFormatter(private val context: Context) {

    fun formatRange(event: RangeEvent2): EventDay {
        val zone = ZoneId.systemDefault()
        val start = event.start.atZoneSameInstant(zone).toLocalDateTime()
        val end = event.end.atZoneSameInstant(zone).toLocalDateTime()
        val locale = context.resources.configuration.locales[0]
        val dateFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy", locale)
        val timeFormatter = DateTimeFormatter.ofPattern("h:mma", locale)
        val startTime = timeFormatter.format(start)
        val endTime = timeFormatter.format(end)
        return if (start.toLocalDate() == end.toLocalDate()) {
            SingleDay(dateFormatter.format(start), "$startTime - $endTime")
        } else {
            MultiDay(
                SingleDay(dateFormatter.format(start), startTime),
                SingleDay(dateFormatter.format(end), endTime),
            )
        }
    }
}
