/*
 * Shows a Compose country picker and connects it to SelectCountryViewModel. Each state passes its
 * loading flag to setErrorState, and render draws the picker from the state's country list. Each
 * effect from the view model does one of three things: it navigates up, shows an error dialog, or
 * stores the chosen country in saved state. onViewCreated installs the back handler and then
 * starts two lifecycle-scoped coroutines: one runs SelectCountryContinuation with this fragment,
 * and the other collects viewModel.effect into onEffect.
 */
package com.dralatia.library.rangeselection.country

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.country.ClearSelectionEvent
import app.country.SelectCountryComposeFragment as HiltSelectCountryFragmentBase
import app.country.SelectCountryContinuation
import app.country.SelectCountryFragmentArgs
import app.country.SelectCountryState
import app.country.SelectCountryViewModel
import app.country.SelectionAction
import app.country.SelectionEvent
import app.country.SetSelectedCountry
import app.country.ShowError
import app.ui5.CountryPicker
import app.ui5.findNavController
import app.wifi.addBackPressHandler
import app.wifi.launchInLifecycleScope
import app.wifi.setErrorState
import app.wifi.setSavedStateValue
import app.wifi.showErrorDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class SelectCountryFragment : HiltSelectCountryFragmentBase<SelectCountryViewModel, SelectCountryState, SelectionAction, SelectionEvent>() {

    val args = navArgs<SelectCountryFragmentArgs>()

    override fun getViewModelClass(): Class<SelectCountryViewModel> {
        return SelectCountryViewModel::class.java
    }

    override suspend fun renderState(state: SelectCountryState) {
        setErrorState(state.loading, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addBackPressHandler()
        launchInLifecycleScope { SelectCountryContinuation(this@SelectCountryFragment).invoke() }
        launchInLifecycleScope {
            viewModel.effect.collect(::onEffect)
        }
    }

    override fun onEffect(effect: SelectionEvent) {
        when (effect) {
            ClearSelectionEvent.INSTANCE -> {
                findNavController().navigateUp()
            }

            is ShowError -> {
                showErrorDialog(effect.error)
            }

            is SetSelectedCountry -> {
                // Whatever reads this result must use the same string key. This branch does not
                // navigate, so the screen stays open after the value is stored.
                setSavedStateValue("select_country_result", effect.country)
            }
        }
    }

    @Composable
    override fun render(state: SelectCountryState, onIntent: (SelectionAction) -> Unit) {
        // Picker actions are passed on one by one to the onIntent callback given to render.
        CountryPicker(
            countries = state.countries,
            onIntent = { onIntent(it) },
        )
    }
}
