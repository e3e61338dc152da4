package app.eventjoin

import app.mvi.ViewState

/** The joined screen: the name of the event the user has joined (empty until it is loaded). */
data class EventJoinedState(val eventName: String = "") : ViewState
