package registration

import app.mvi.UiEffect

/** Where the join form goes next, or what it shows once. */
sealed interface JoinEventEffect : UiEffect {
    object Close : JoinEventEffect
    data class OpenLink(val link: String) : JoinEventEffect
    data class ShowError(val error: Throwable) : JoinEventEffect
    object OpenSignIn : JoinEventEffect
    data class GoToEventJoined(val eventId: String) : JoinEventEffect
    object GoToTermsAndConditions : JoinEventEffect
}
