package app.completeprofile2

import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState

/*
 * The last page of the profile completion (EventProfileCompleteFragment), as StartupGateProcessor names its parts; the
 * page names them EventProfileIntent / EventProfileState / EventProfileEffect.
 */

/** What the page tells its view model. */
sealed interface CompleteStepEvent : Callback

/** The page's button (EventCompleteStepJob). */
object EventCompleteStep : CompleteStepEvent

/** The page's up button (EventCompleteAltStepJob). */
object EventCompleteAltStep : CompleteStepEvent

/** The page's one state: it shows nothing that changes. */
object StartupGateState : ViewState

/** The completion is over: the page hands the answer back and leaves. */
object StartupGateNavigation : UiEffect {
    /** The page's name for it. */
    val ProfileCompleted: StartupGateNavigation get() = this
}
