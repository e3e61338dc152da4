package com.dralatia.library.view.fragments.onboarding.completeprofile

import app.account2.SetBirthYear
import app.account2.WelcomeAction
import app.dispatch4.BaseMviFragment
import app.mvi.Callback
import app.shots.flow.ViewModelBase

/**
 * The birth-year-and-gender step's intents under the names its screen sends them
 * (ProfileEditViewModel): [PlayerNameChange] (the year's text) is SetBirthYear; its view model
 * takes no action on [BackPressedAction] (the cancel button).
 */
object CompleteProfileEvent {
    fun PlayerNameChange(birthYear: String) = SetBirthYear(birthYear)

    object BackPressedAction : WelcomeAction
}

/** The steps' dispatch (their Hilt bases are MVI pages): the intent goes to the view model without waiting. */
fun <VM : ViewModelBase<*, in I, *>, I : Callback> BaseMviFragment<VM, *, I, *>.dispatch(intent: I) = viewModel.onAction(intent)
