/*
 * Sends an event registration change through the event API and returns its Result unchanged.
 */
package app.event2

import app.clubs.ui.CustomSwitchViews
import com.dralatia.library.feature.event.data.api.models.UpdateEventRegistrationRequest

/**
 * A null eventGuid is passed into the request as is.
 */
suspend fun setEventParticipant(
    viewsHelper: CustomSwitchViews,
    eventGuid: String?,
    isRegistered: Boolean
): Result<Unit> = viewsHelper.eventApi.setParticipant(
    parameters = UpdateEventRegistrationRequest(
        eventGuid = eventGuid, isRegistered = isRegistered
    )
)
