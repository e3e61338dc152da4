package events

import analytics3.AnalyticsTracker
import app.config.CreateEventConfiguration
import app.event3.CreateEvent
import app.event3.RangeEvent2
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import zensadex.PrivateEvent

/**
 * Creates a private event from the create-event form: the case of the R8-merged
 * app.core3.Dispatcher (fetchConfig) that the form's view model calls, taken in place over the
 * app's event repository, the clock and the analytics tracker.
 */
class EventRepository(
    private val repository: app.data.EventRepository,
    private val clock: Clock,
    private val tracker: AnalyticsTracker,
) {
    suspend fun createEvent(
        name: String,
        description: String,
        configuration: CreateEventConfiguration,
        start: LocalDate?,
        end: LocalDate,
    ): RangeEvent2 {
        val trimmed = description.trim()
        // A blank description is sent as none.
        val eventDescription = if (trimmed.isEmpty()) null else trimmed
        val zone = clock.zone
        // A start today is sent as none (the event starts now); another day starts at its midnight.
        val startTime = start?.takeIf { it != LocalDate.now(clock) }
            ?.let { ZonedDateTime.of(LocalDateTime.of(it, LocalTime.MIDNIGHT), zone).toOffsetDateTime() }
        // The event ends at 23:59 on its end date.
        val endTime = ZonedDateTime.of(LocalDateTime.of(end, LocalTime.of(23, 59)), zone).toOffsetDateTime()
        val event = repository.applyEventRange(CreateEvent(name, eventDescription, configuration, startTime, endTime))
        tracker.track(PrivateEvent(event.gameMode))
        return event
    }
}
