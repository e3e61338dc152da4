package app.event.create

import app.mvi.Callback

/** A choice made on the create-event form (name, duration, game mode, course or hole). */
interface CreateEventInteraction : CreateEventEvent
