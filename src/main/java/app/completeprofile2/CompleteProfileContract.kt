package app.completeprofile2

import app.mvi.Callback
import app.mvi.UiEffect
import com.dralatia.library.enums.Stance

/*
 * The complete-profile flow's steps, state parts, actions and effects, as CompleteProfileCoordinator
 * (CompleteProfileViewModel.kt) names them.
 */

/** A step of the flow; the flow takes the missing profile fields in this order. */
internal enum class Selection { STANCE, SKILL, BIRTH_YEAR_AND_GENDER }

/** What is shown over the current step. */
internal enum class OverlayState { IDLE, LOADING, SHOW_QUIT_DIALOG }

/** The step balls above the steps. */
internal sealed interface ClubItem

/** One step or none: no balls. */
internal object HiddenBalls : ClubItem

/** The balls of [size] steps, the one at [step] (from 0) marked. */
internal data class VisibleBalls(val step: Int, val size: Int) : ClubItem

/** What the steps tell the coordinator. */
internal interface CompleteProfileAction : Callback

/** A step came on screen. */
internal data class SelectionStep(val selection: Selection) : CompleteProfileAction

/** The user asked to leave the flow. */
internal object ChoiceStep : CompleteProfileAction

/** The stance step's answer. */
internal data class StanceStep(val stance: Stance) : CompleteProfileAction

/** The quit dialog's answers. */
internal enum class NavigationStep : CompleteProfileAction { QUIT_DISMISSED, QUIT_CONFIRMED }

/** What the coordinator tells its screen. */
internal interface ServiceContainer : UiEffect

/** Go on to this step. */
internal data class ClubSpec(val step: Selection) : ServiceContainer

/** The flow ends: FINISHED once the profile is saved, EXIT when the user quits. */
internal enum class NavigationEvent : ServiceContainer { FINISHED, EXIT }
