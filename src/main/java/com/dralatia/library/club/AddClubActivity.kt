/*
 * Screen whose state-holder class is AddClubState; onCreate sets its content through
 * ActivityContent with a lambda that calls viewState(), and dispatchState accepts only
 * AddClubViewState.
 */
package com.dralatia.library.club

import android.os.Bundle
import app.dispatch4.BaseViewModelFragment
import app.clubdetails.AddClubState
import app.clubdetails.AddClubViewState
import app.content.ActivityContent
import app.mvi.ViewState

class AddClubActivity: BaseViewModelFragment() {

    override fun getTargetClass(): Class<*> {
        return AddClubState::class.java
    }

    override suspend fun dispatchState(state: ViewState) {
        // The cast throws ClassCastException for any state that is not an AddClubViewState.
        state as AddClubViewState
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityContent.setContent(this) {
            viewState()
        }

    }

}
