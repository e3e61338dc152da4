package eventdetails

import app.event3.EventStatus
import app.eventdetail.EventDetailAction
import app.eventdetail.EventDetailsAction

/** What the event details screen sends its view model: the view model's [EventDetailAction]s. */
typealias EventDetailsIntent = EventDetailAction

/** Closes the event details screen. */
object NavigateBack : EventDetailsAction

/** Opens the leaderboard of the event, titled by its [titleType] (the event's status). */
data class ShowTitle(val titleType: EventStatus) : EventDetailsAction

/** Joining needs the one player an event is played by (signed in): opens the event's options page. */
object OpenOptions : EventDetailsAction

/** Leaving was asked for: the screen hands it back to the view model (completeProfile). */
object CompleteProfile : EventDetailsAction

/** Asks the host to confirm ending the private event. */
object ShowEndEventDialog : EventDetailsAction

/** Tells that the private event has ended. */
object ShowEventError : EventDetailsAction

/** Shows the loading overlay while the event is being ended. */
class ShowErrorState : EventDetailsAction

/** Google Maps is not installed: tells so instead of the directions. */
object ShowMapsNotFound : EventDetailsAction
