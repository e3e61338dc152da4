package registration

import app.mvi.Callback

/** What the user does on the join form. */
sealed interface JoinEventIntent : Callback {
    object CheckboxClicked : JoinEventIntent
    object JoinClicked : JoinEventIntent
    object TermsAndConditionsClicked : JoinEventIntent
    data class AnonymousParticipantChanged(val anonymous: Boolean) : JoinEventIntent
    object BackClicked : JoinEventIntent
}
