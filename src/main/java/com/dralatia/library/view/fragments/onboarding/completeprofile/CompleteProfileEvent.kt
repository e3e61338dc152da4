package com.dralatia.library.view.fragments.onboarding.completeprofile

import app.account2.OtherAction
import app.account2.SelectStanceAction
import com.dralatia.library.enums.Stance

/**
 * The stance step's intents under the names its screen sends them: [StanceSelected] is the view
 * model's SelectStanceAction, [Retry] (the save button) its OtherAction.
 */
object CompleteProfileEvent {
    fun StanceSelected(stance: Stance) = SelectStanceAction(stance)

    val Retry: OtherAction = OtherAction.INSTANCE
}
