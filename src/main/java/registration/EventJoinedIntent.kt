package registration

import app.mvi.Callback

/** What the user does on the joined screen. */
sealed interface EventJoinedIntent : Callback {
    object Done : EventJoinedIntent
}
