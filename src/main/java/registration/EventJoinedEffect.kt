package registration

import app.mvi.UiEffect

/** The joined screen closes, or shows a failure once. */
sealed interface EventJoinedEffect : UiEffect {
    object Close : EventJoinedEffect
    data class ShowError(val error: Throwable) : EventJoinedEffect
}
