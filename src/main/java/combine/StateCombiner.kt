package combine

import app.event3.EventStatus
import app.event3.RangeEvent2
import app.eventdetail.CanceledAction
import app.eventdetail.EventDetailViewModel
import app.eventdetail.EventDetailsModel
import app.eventdetail.EventDetailsViewState
import app.eventdetail.FullAction
import app.eventdetail.GameModeState
import app.eventdetail.HeaderViewState
import app.eventdetail.InfoViewState
import app.eventdetail.JoinAction
import app.eventdetail.JoinedAction
import app.eventdetail.OwnerAction
import app.eventdetail.RangeAddress
import app.gamemode.CourseDescription
import app.model.Range
import org.threeten.bp.format.DateTimeFormatter

/**
 * The event details screen's state, from the event with its course and from its range (the
 * R8-merged StateMapper's event-details case, kind 4, taken here). The user owns a private event
 * whose host user id is theirs; the bottom action follows, in this order: none once ended,
 * canceled, the owner's (end it), joined (manage), full, join.
 */
class StateCombiner(
    private val kind: Int,
    private val viewModel: EventDetailViewModel,
) : suspend (Any?, Range?) -> EventDetailsViewState {

    override suspend fun invoke(first: Any?, range: Range?): EventDetailsViewState {
        val (event, course) = first as Pair<*, *>
        event as RangeEvent2
        course as CourseDescription?
        val userId = viewModel.session.userCache.getId()
        val isOwner = event.hostUserId != null && event.hostUserId == userId
        val maxParticipants = event.maxNumberOfPlayers
        val participantCount = event.numberOfPlayers
        val participantsText =
            if (maxParticipants == null) participantCount.toString() else "$participantCount/$maxParticipants"
        // Full includes equality: 20 of 20 is full.
        val isFull = maxParticipants != null && participantCount >= maxParticipants
        val showParticipants = viewModel.featureFlagManager.isEnabled("create_private_event_participant_list_enabled") &&
            participantCount in 1..100
        val header = HeaderViewState(
            event.status, event.name, participantsText, isFull, showParticipants, GameModeState(event.gameMode, course), event.imageUrl
        )
        val address = range?.let { RangeAddress(it.name, it.getAddress()) }
        val info = InfoViewState(viewModel.userAdapter.formatRange(event), address, event.host, event.coHost, event.link)
        // The invitation link is the owner's to hand on; everyone else gets none.
        val invitationLink = if (isOwner) event.link else null
        val lastUpdate = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm").format(event.lastUpdate)
        val action: EventDetailsModel? = when {
            event.status == EventStatus.ENDED -> null
            event.status == EventStatus.CANCELED -> CanceledAction
            isOwner -> OwnerAction
            event.userJoined != null -> JoinedAction
            isFull -> FullAction
            else -> JoinAction
        }
        return EventDetailsViewState(
            header, info, event.description, invitationLink, event.prizes, event.sponsors.filterNotNull(),
            lastUpdate, action, event.hostUserId != null
        )
    }
}
