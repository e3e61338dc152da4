package com.dralatia.library.view.fragments.onboarding.completeprofile

import app.account2.DefaultWelcomeAction
import app.account2.OtherAction
import app.account2.SelectStanceAction
import app.account2.SetBirthYear
import app.account2.WelcomeAction
import app.dispatch4.BaseMviFragment
import app.mvi.Callback
import app.shots.flow.ViewModelBase
import com.dralatia.library.enums.Stance

/**
 * The completion steps' intents under the names their screens send them. The stance step:
 * [StanceSelected] is the view model's SelectStanceAction, [Retry] (the save button) its
 * OtherAction. The birth-year-and-gender step (ProfileEditViewModel): [PlayerNameChange] (the
 * year's text) is SetBirthYear, [SubmitRequest] (the save button) DefaultWelcomeAction; its view
 * model takes no action on [BackPressedAction] (the cancel button).
 */
object CompleteProfileEvent {
    fun StanceSelected(stance: Stance) = SelectStanceAction(stance)

    val Retry: OtherAction = OtherAction.INSTANCE

    fun PlayerNameChange(birthYear: String) = SetBirthYear(birthYear)

    val SubmitRequest: DefaultWelcomeAction = DefaultWelcomeAction.INSTANCE

    object BackPressedAction : WelcomeAction
}

/** The steps' dispatch (their Hilt bases are MVI pages): the intent goes to the view model without waiting. */
fun <VM : ViewModelBase<*, in I, *>, I : Callback> BaseMviFragment<VM, *, I, *>.dispatch(intent: I) = viewModel.onAction(intent)
