package app.eventdetail

import app.account.UserRepository
import app.course.UserClubRepository
import app.data.EventRepository
import app.dralatia.mappers.HoleCount
import app.gamemode.ClosestToPin
import app.gamemode.CourseDescription
import app.gamemode.TaldaBex
import holes.VirtualHoleRepository
import units.DistanceUnit
import app.model.Range
import com.dralatia.library.enums.GameMode

/*
 * What the event details view model reads from the app's repositories, in the form it calls them.
 */

/**
 * The event's range, by the range's external id (GUID) as events name it (EventListRepository reads it so);
 * none for a private event, which no range hosts.
 */
suspend fun UserClubRepository.getRange(rangeId: String): Result<Range?> =
    if (rangeId.isEmpty()) Result.success(null) else fetchClubByGuid(rangeId)

/** The players signed in on this device: the stored user, if any. */
fun UserRepository.getPlayers(): List<String> = listOfNotNull(userCache.getId())

/** Cancels the user's registration for the event. */
suspend fun EventRepository.leaveEvent(eventId: String): Result<Unit> = removeParticipant(eventId)

/** The course an event is played on, as its game mode's description shows it. */
class CourseLookup(private val holes: VirtualHoleRepository) {
    /**
     * The course with its game mode's configuration (the R8-merged ContactApiClient's resolveCourse case, taken
     * in place): closest to the pin on the stored hole with [configurationId] (its number and distance in the
     * user's unit; none if the hole is not stored), virtual golf on its [holeSet]; none without a course name.
     */
    suspend fun resolveCourse(courseName: String?, holeSet: HoleCount?, configurationId: String?, gameMode: GameMode): CourseDescription? {
        courseName ?: return null
        val configuration = when (gameMode) {
            GameMode.VIRTUAL_GOLF -> holeSet?.let { TaldaBex(it) }
            GameMode.CLOSEST_TO_PIN -> configurationId?.let { holes.getVirtualHole(it) }?.let { hole ->
                val (text, unit) = hole.distance
                ClosestToPin(hole.holeNumber.toInt(), text, unit as DistanceUnit?)
            }
            else -> null
        }
        return CourseDescription(courseName, configuration)
    }
}

/** When the event was last updated, as the details show it. */
typealias LastUpdateViewState = String

/** The action the details offer at their bottom, by the event and the user's place in it. */
sealed interface EventDetailsModel

/** The event was canceled: nothing to do. */
object CanceledAction : EventDetailsModel

/** The user hosts the private event: they may end it. */
object OwnerAction : EventDetailsModel

/** The user has joined: they may manage (cancel) the registration. */
object JoinedAction : EventDetailsModel

/** All places are taken. */
object FullAction : EventDetailsModel

/** The user may join. */
object JoinAction : EventDetailsModel

/** The screen's answer to [ShowLeaveConfirmation]: leave the event. */
fun EventDetailViewModel.completeProfile() = onAction(LeaveConfirmed)

/** The host confirmed ending the private event. */
fun EventDetailViewModel.endEvent() = onAction(DeleteConfirmed)
