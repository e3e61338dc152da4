package app.event2

import app.api.ApiServiceHolder
import com.dralatia.library.feature.event.data.api.models.EventResponse
import com.dralatia.library.feature.event.data.api.models.GetEventRequest
import com.dralatia.library.feature.event.data.api.models.GetRangeEventsRequest
import com.dralatia.library.feature.event.data.api.models.RangeEventsResponse

// Deferred event service calls; the service is read from the holder each time the call runs.
fun getEventRequest(holder: ApiServiceHolder<EventApi>, eventId: String): suspend () -> EventResponse =
    { holder.service.getEvent(GetEventRequest(eventId)) }

/**
 * rangeId is captured now, while the service is looked up only when the lambda is invoked.
 */
fun getRangeEventsRequest(holder: ApiServiceHolder<EventApi>, rangeId: String): suspend () -> RangeEventsResponse =
    { holder.service.getRangeEvents(GetRangeEventsRequest(rangeId)) }
