package app.handicap2

import analytics3.AnalyticsTracker
import app.account.UserRepository
import app.account.userEmail
import app.events3.HandicapQuestionEvent
import app.model.HandicapSkill
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import org.threeten.bp.OffsetDateTime

/*
 * The handicap steps' view models, as their pages (CompleteProfileKnowHandicapFragment,
 * CompleteProfileEnterHandicapFragment) and the decompiled callbacks beside them name them.
 */

/** Where the handicap question is asked (HandicapQuestionEvent's "Source", in its order). */
enum class ProfileSource { COMPLETE_PROFILE, EDIT_PROFILE }
typealias HandicapOrigin = ProfileSource

/** What the know-handicap page sends its view model. */
interface ActionButtonsIntent : Callback

/** The player's answer to "do you know your handicap?", and where it was asked. */
data class KnowHandicapAction(val show: Boolean, val origin: HandicapOrigin) : ActionButtonsIntent

/** The know-handicap page shows no state of its own. */
interface ActionButtonsViewState : ViewState
object ActionButtonsIdle : ActionButtonsViewState

/** The know-handicap page's view model: each answer is tracked. */
class ActionButtonsViewModel(private val tracker: AnalyticsTracker) :
    ViewModelBase<ActionButtonsViewState, ActionButtonsIntent, UiEffect>() {
    override val state = MutableStateFlow<ActionButtonsViewState>(ActionButtonsIdle)

    override suspend fun handleAction(action: ActionButtonsIntent) {
        when (action) {
            is KnowHandicapAction -> tracker.track(HandicapQuestionEvent(action.show, action.origin))
        }
    }

    /** The profile completion's answer. */
    suspend fun setKnowsHandicap(knows: Boolean) = handleAction(KnowHandicapAction(knows, HandicapOrigin.COMPLETE_PROFILE))

    /** Edit profile's know-handicap page: both its answers record the question as skipped there. */
    suspend fun markSkipCreatingProfile() = handleAction(KnowHandicapAction(false, HandicapOrigin.EDIT_PROFILE))
}

/** No handicap entered yet. */
object HandicapInitial : HandicapState

/** The dialog was cancelled with no handicap entered yet: the field says one is needed. */
object HandicapMissing : HandicapState

/** The enter-handicap page's confirm; edit profile's page sends it with [show] (its save button), which stores the handicap. */
data class ShowHandicapIntent(val show: Boolean) : HandicapCommand

/** The completion's form of [ShowHandicapIntent] (app.onboarding.skilllevel.EnterHandicapCoroutine sends it with `show = false`). */
typealias EnterHandicapAction = ShowHandicapIntent

/**
 * The enter-handicap page's view model: a tap opens the dialog ([ShowEnterHandicapDialog]); the
 * dialog's handicap becomes the player's handicap skill, shown ([Ready]) and handed to the page
 * ([GoToNextPage]); the page's choice ([GoToNextStep]) is the step's result ([SubmitResults]).
 * Edit profile's page ([storesOnSave]) keeps the handicap shown until its save stores it on the
 * profile ([Loading], then [Done] or [StoreHandicapError]) and goes on with the stored skill. The
 * dialog cancelled with no handicap entered leaves the field asking for one ([HandicapMissing]).
 */
class EnterHandicapViewModel(private val repository: UserRepository) : ViewModelBase<HandicapState, HandicapCommand, HandicapEffect>() {
    override val state = MutableStateFlow<HandicapState>(HandicapInitial)

    /** Set by edit profile's page, which stores the handicap at its save button. */
    var storesOnSave = false

    override suspend fun handleAction(action: HandicapCommand) {
        when (action) {
            // The handicap field was tapped: the dialog opens on the handicap shown.
            HandicapAction.Submit -> sendEffect(ShowEnterHandicapDialog(shownSkill()?.handicap ?: HandicapState.defaultValue))
            HandicapAction.Confirm -> if (shownSkill() == null) state.emit(HandicapMissing)
            is UpdateHandicap -> {
                val skill = HandicapSkill(action.handicap, OffsetDateTime.now())
                state.emit(Ready(skill))
                if (!storesOnSave) sendEffect(GoToNextPage(skill))
            }
            is ShowHandicapIntent -> {
                val skill = shownSkill()?.takeIf { action.show } ?: return
                state.emit(Loading(skill))
                val stored = repository.updateSkillLevel(repository.userCache.userEmail ?: "", skill.handicap)
                stored.exceptionOrNull()?.let {
                    state.emit(Ready(skill))
                    return sendEffect(StoreHandicapError(it))
                }
                state.emit(Done(skill))
                sendEffect(GoToNextPage(stored.getOrNull() as? HandicapSkill ?: skill))
            }
            is GoToNextStep -> {
                state.emit(Done(action.skill))
                sendEffect(SubmitResults(action.skill))
            }
        }
    }

    private fun shownSkill(): HandicapSkill? = when (val shown = state.value) {
        is Ready -> shown.skill
        is Loading -> shown.skill
        is Done -> shown.skill
        else -> null
    }

    /** The page's choice of [skill], as the completion's page sends it. */
    suspend fun submitSkill2(skill: HandicapSkill) = handleAction(GoToNextStep(skill))
}
