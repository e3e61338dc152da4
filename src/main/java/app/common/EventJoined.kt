package app.common

import app.event3.RangeEvent2

/** The user has joined the event when the back end gives the time they joined it. */
fun RangeEvent2.hasUserJoined(): Boolean = userJoined != null
