/*
 * Hosts a Compose screen that renders its state with showFillState and uses the generic
 * ScreenViewModel; renderContent never passes onIntent on, so no user action reaches the view
 * model.
 */
package com.dralatia.library.gameDetails.angrybirds

import androidx.compose.runtime.Composable
import app.angrybirds.ui.AngryBirdsState
import app.mvi.Callback
import screen.ScreenFragment
import viewmodel.ScreenViewModel
import ui.showFillState

class AngryBirdsFragment : ScreenFragment<ScreenViewModel, AngryBirdsState, Callback, Any>() {
    override fun getViewModelClass(): Class<ScreenViewModel> =
        ScreenViewModel::class.java

    @Composable
    override fun renderContent(
        state: AngryBirdsState,
        onIntent: (Callback) -> Unit
    ) {
        showFillState(state = state)
    }
}
