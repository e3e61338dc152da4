package app.event.create

import app.mvi.Callback

/** What the create-event screen and its dialogs tell the create-event flow. */
interface CreateEventEvent : Callback {
    // The screen's taps that carry no value (the form's values come as OnEventNameChange, SetGameMode, ...).
    object ScreenViewed : CreateEventEvent
    object CloseClicked : CreateEventEvent
    object GameModeClicked : CreateEventEvent
    object VirtualHoleClicked : CreateEventEvent
    object ApproachCourseClicked : CreateEventEvent
    object TaldaBexCourseClicked : CreateEventEvent
    object TitleEditingFinished : CreateEventEvent
    object DescriptionEditingFinished : CreateEventEvent
    object DatePickerOpened : CreateEventEvent
    object DatePickerDismissed : CreateEventEvent
}
