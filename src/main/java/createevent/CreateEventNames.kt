package createevent

/** The create-event screen's names for its view model's intents and effects (app.event.create). */
typealias CreateEventIntent = app.event.create.CreateEventEvent

typealias GoBack = app.event.create.NavigateBack

typealias ShowError = app.event.create.ShowError
