package app.handicap2

import app.model.SkillLevelSkill
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState

/*
 * The skill-level and handicap screens' states, intents and effects, as HandicapViewModel and the
 * state and effect classes beside it name them.
 */

/** The skill-level screen's save button. */
enum class ButtonController : ViewState { Idle, Enabled, Disabled, Loading, Saved }

/** What the skill-level screen sends its view model. */
sealed interface TeeShotData : Callback

/** A level was picked; [submit] saves it to the profile, otherwise it is only passed on. */
data class SkillSelected(val skill: SkillLevelSkill, val submit: Boolean) : TeeShotData

/** The selection was cleared: the button cannot save. */
object RefreshSkill : TeeShotData

/** What the handicap screens tell their fragments. */
interface HandicapEffect : UiEffect

/** The picked (or saved) level, for the screen that asked for it. */
data class SkillChanged(val skill: SkillLevelSkill) : HandicapEffect

/** The onboarding flow goes on with this level. */
data class NavigateToNextStep(val skillLevel: SkillLevelSkill) : HandicapEffect

/** Saving the level failed. */
data class UpdateSkillError(val error: Throwable) : HandicapEffect

/** The handicap screen's states (Ready, Loading, Done carry the handicap's skill). */
interface HandicapState : ViewState

/** What the handicap screen sends its view model. */
interface HandicapCommand : Callback
