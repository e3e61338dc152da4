package app.completeprofile2

import app.mvi.Callback
import app.mvi.UiEffect
import com.dralatia.library.enums.Stance

/*
 * The complete-profile flow's steps, state parts, actions and effects, as CompleteProfileCoordinator
 * (CompleteProfileViewModel.kt) names them.
 */

/** A step of the flow; the flow takes the missing profile fields in this order. */
enum class Selection { STANCE, SKILL, BIRTH_YEAR_AND_GENDER }

/** What is shown over the current step. */
enum class OverlayState { IDLE, LOADING, SHOW_QUIT_DIALOG }

/** The step balls above the steps (the coordinator's screen names it BallNavigationState). */
sealed interface ClubItem {
    /** One step or none: no balls. */
    object Hidden : ClubItem

    /** The balls of [size] steps, the one at [step] (from 0) marked. */
    data class Visible(val step: Int, val size: Int) : ClubItem
}

typealias HiddenBalls = ClubItem.Hidden

typealias VisibleBalls = ClubItem.Visible

/** What the steps tell the coordinator. */
interface CompleteProfileAction : Callback

/** A step came on screen. */
internal data class SelectionStep(val selection: Selection) : CompleteProfileAction

/** The user asked to leave the flow. */
internal object ChoiceStep : CompleteProfileAction

/** The stance step's answer. */
internal data class StanceStep(val stance: Stance) : CompleteProfileAction

/** The quit dialog's answers; the dialog's jobs send them as [First] (stay) and [Next] (quit). */
internal enum class NavigationStep : CompleteProfileAction {
    QUIT_DISMISSED, QUIT_CONFIRMED;

    companion object {
        val First = QUIT_DISMISSED
        val Next = QUIT_CONFIRMED
    }
}

/** What the coordinator tells its screen. */
interface ServiceContainer : UiEffect

/** Go on to this step ([target]; the screen names it DialogNavigation). */
internal data class ClubSpec(val target: Selection) : ServiceContainer

/** The flow ends: FINISHED once the profile is saved, EXIT when the user quits (the screen names it NavEffect). */
enum class NavigationEvent : ServiceContainer { FINISHED, EXIT }
