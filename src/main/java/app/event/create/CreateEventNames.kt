package app.event.create

/** The create button: the form's event is created on the back end (CreateEventResumeCoroutine sends it). */
object CreateEventAction : CreateEventEvent

/** The close button: the screen closes. */
object NavigateBack : CreateEventEffect

/** The view model's name for the effect that opens the new event's details. */
typealias EventCreated = GoToEventDetails
