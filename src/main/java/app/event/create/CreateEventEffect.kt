package app.event.create

import app.mvi.UiEffect

/** A one-shot effect of the create-event screen: a selector dialog to open or an error to show. */
interface CreateEventEffect : GameSetupEvent
