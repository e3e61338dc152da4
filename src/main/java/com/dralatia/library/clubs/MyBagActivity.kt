/*
 * Screen that uses the same holder class as MyBagFragment, ComposeStateHolderB. It accepts only
 * ClubBagState updates and sets its content through ActivityContent with
 * ClubLambdaHolder.emptyLambda, not with a composable of its own.
 */
package com.dralatia.library.clubs

import android.os.Bundle
import app.dispatch4.BaseViewModelFragment
import app.club.compose.ClubBagState
import app.club.compose.ClubLambdaHolder
import app.club.compose.ComposeStateHolderB
import app.content.ActivityContent
import app.mvi.ViewState

class MyBagActivity : BaseViewModelFragment() {

    override fun getTargetClass(): Class<*> {
        return ComposeStateHolderB::class.java
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override suspend fun dispatchState(state: ViewState) {
        // A state of any other type makes this cast throw ClassCastException.
        state as ClubBagState
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityContent.setContent(this,ClubLambdaHolder.emptyLambda)
    }
}
