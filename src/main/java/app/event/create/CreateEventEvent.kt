package app.event.create

import app.mvi.Callback

/** What the create-event screen and its dialogs tell the create-event flow. */
interface CreateEventEvent : Callback
