/*
 * Shows the virtual hole picker and returns the chosen hole to the screen that opened it. The
 * screen sends SelectHole intents and the view model answers with FragmentUiEffect values. On
 * SetHoleSelected, the holeId is stored under "SELECT_VIRTUAL_HOLE" and the picker navigates up;
 * on ShowError, an error dialog opens and the picker stays open.
 */
package com.dralatia.library.event.hole

import androidx.compose.runtime.Composable
import components.findNavController
import extensions.setSavedStateValue
import extensions.showErrorDialog
import holeselector.BaseVirtualHoleSelectorFragment
import app.ui.fragment.FragmentUiEffect
import app.ui.fragment.HoleSelectorViewModel
import app.ui.fragment.SelectHole
import app.ui.fragment.SetHoleSelected
import app.ui.fragment.ShowError
import app.ui.fragment.VirtualHoleSelectorState
import screens.VirtualHoleSelectorScreen

internal class VirtualHoleSelectorFragment :
    BaseVirtualHoleSelectorFragment<HoleSelectorViewModel, VirtualHoleSelectorState, SelectHole, FragmentUiEffect>() {

    override val targetClass = HoleSelectorViewModel::class.java

    @Composable
    override fun render(state: VirtualHoleSelectorState, onIntent: (SelectHole) -> Unit) {
        VirtualHoleSelectorScreen(state, onIntent)
    }

    override fun onEffect(effect: FragmentUiEffect) {
        when (effect) {
            is SetHoleSelected -> {
                // This is stored before leaving the picker, and the key string must match wherever
                // the hole id is read back.
                setSavedStateValue("SELECT_VIRTUAL_HOLE", effect.holeId)
                findNavController().navigateUp()
            }

            is ShowError -> showErrorDialog(effect.exception)
        }
    }
}
