package app.handicap2

import app.model.SkillLevelSkill
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import java.math.BigDecimal

/*
 * The skill-level and handicap screens' states, intents and effects, as HandicapViewModel and the
 * state and effect classes beside it name them, and the names SkillLevelBaseFragment gives them.
 */

/** The skill-level screen's states, as its fragment names them. */
interface HandicapViewState : ViewState

/** A level is picked: the button saves it on the next click (the view model's Enabled). */
interface HandicapLoading : HandicapViewState

/** The skill-level screen's save button. */
sealed class ButtonController : HandicapViewState {
    object Idle : ButtonController()
    object Enabled : ButtonController(), HandicapLoading
    object Disabled : ButtonController()
    object Loading : ButtonController()
    object Saved : ButtonController()
}

/** The fragment's names for the button's states. */
object HandicapStateKind {
    val Idle: HandicapViewState = ButtonController.Idle
    val Success: HandicapViewState = ButtonController.Saved
    /** Save clicked with no level picked. */
    val Error: HandicapViewState = ButtonController.Disabled
    /** The view model reports a failed save as an effect (UpdateSkillError), never as a state. */
    val Failure: HandicapViewState? = null
}

/** What the skill-level screen sends its view model. */
sealed interface TeeShotData : Callback
typealias HandicapIntent = TeeShotData

/** A level was picked; [submit] saves it to the profile, otherwise it is only passed on. */
data class SkillSelected(val skill: SkillLevelSkill, val submit: Boolean) : TeeShotData
typealias SaveSkillLevelIntent = SkillSelected

/** The selection was cleared: the button cannot save. */
object RefreshSkill : TeeShotData
typealias NoChangeIntent = RefreshSkill

/** What the handicap screens tell their fragments. */
interface HandicapEffect : UiEffect

/** The picked (or saved) level, for the page's save step (saveSkillLevel, as SaveSkillLevelCoroutine runs it). */
data class SkillChanged(val saveNetworkHandler: SkillLevelSkill?) : HandicapEffect
typealias SaveSkillEffect = SkillChanged

/** The onboarding flow goes on with this level: it is handed to the screen that asked for it. */
data class NavigateToNextStep(val skillLevel: SkillLevelSkill) : HandicapEffect
typealias SkillLevelSelectedEffect = NavigateToNextStep

/** Saving the level failed. */
data class UpdateSkillError(val error: Throwable) : HandicapEffect
typealias ShowErrorEffect = UpdateSkillError

/** The handicap screen's states (Ready, Loading, Done carry the handicap's skill). */
interface HandicapState : ViewState {
    companion object {
        /** Where the handicap dialog starts when the player has entered none yet: the highest handicap its picker offers. */
        val defaultValue: BigDecimal = BigDecimal("54.0")
    }
}

/** What the handicap screen sends its view model. */
interface HandicapCommand : Callback

/** The onboarding step's save step: the picked level goes on to the next step (SelectSkillCoroutine's intent). */
suspend fun HandicapViewModel.saveSkillLevel(skill: SkillLevelSkill) = handleAction(GoToNextStepWithLevel(skill))
