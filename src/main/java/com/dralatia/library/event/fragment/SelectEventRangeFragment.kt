/*
 * Runs the range filter screen and handles the permission, resolution and settings steps around
 * it. Both activity-result launchers are created as properties, because registerForActivityResult
 * must be called before the fragment is created, and their callbacks hand control back to the view
 * model. A country chosen in another screen arrives under select_country_result. Each effect then
 * decides whether to pop with a country, ask for permissions, launch a resolution, show an error
 * or open the app's settings.
 */
package com.dralatia.library.event.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import eventrange.ActionSelectCountryFragmentPop
import eventrange.SelectEventRangeBase as BaseMviFragment
import fragmentext.coroutineCall
import fragmentext.handleBackButton
import fragmentext.launchResolution
import fragmentext.observeCallback
import fragmentext.requestMissingPermissions
import fragmentext.setErrorState
import fragmentext.showErrorDialog
import kotlinx.coroutines.flow.collectLatest
import app.countries.CountryEffect
import app.countries.CountryEffectType
import app.countries.CountryIntent
import rangeselect.CountrySelected
import rangeselect.GetCitiesAction
import rangeselect.GetCountryAction
import rangeselect.ResolutionRequired
import app.eventselect.SelectCountryAction
import rangeselect.SelectRangeState
import app.countries.SelectRangeViewModel
import rangeselect.ShowError
import ui.rangeFilterScreen

internal class SelectEventRangeFragment : BaseMviFragment<SelectRangeViewModel, SelectRangeState, CountryIntent, CountryEffect>() {

    /**
     * The grant map passed to the callback is ignored, so receiveAccess is called after every
     * permission result, granted or denied.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { model.receiveAccess() }

    /**
     * The activity result is not inspected either, so observeCountry runs whether the resolution
     * was accepted or cancelled.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        model.observeCountry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        handleBackButton()
        observeCallback("select_country_result") {
            val country = it
            intent(SelectCountryAction(country))
        }
    }

    override fun getViewModelClass(): Class<SelectRangeViewModel> {
        return SelectRangeViewModel::class.java
    }

    /**
     * Only each state's error flag is applied here; render draws the rest from state.filterState.
     */
    override suspend fun dispatchState(state: SelectRangeState) {
        setErrorState(state.isError, null)
    }

    override fun onEffect(event: CountryEffect) {
        when (event) {
            is CountrySelected -> {
                navigateIfCurrent(ActionSelectCountryFragmentPop(event.country))
            }
            CountryEffectType.Cleared -> {
                // When requestMissingPermissions returns false, dispatcherFlow is collected and
                // the fragment pops with each emitted country. collectLatest cancels a pending
                // navigation if a newer value arrives first.
                if(!requestMissingPermissions(permissionLauncher, activity)) {
                    coroutineCall {
                        dispatcherFlow.collectLatest {
                            navigateIfCurrent(ActionSelectCountryFragmentPop(it.country))
                        }
                    }
                }
            }
            is ResolutionRequired -> {
                launchResolution(activityLauncher, event.request)
            }
            is ShowError -> {
                showErrorDialog(event.error)
            }
            CountryEffectType.Failed -> {
                findNavController().popBackStack()
            }
            CountryEffectType.Loaded -> {
                // The settings intent uses a package URI built from the activity's package name,
                // and nothing happens when the fragment has no activity.
                activity?.let {
                    val myAppSettings = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts(
                            "package", it.packageName, null
                        )
                    )
                    it.startActivity(myAppSettings)
                }
            }
        }
    }

    @Composable
    override fun render(state: SelectRangeState, onEvent: (CountryIntent) -> Unit) {
        // The country and location callbacks always send fixed intents, while the other three pass
        // their intent through unchanged; all are remembered against onEvent.
        val onCountryClick = remember(onEvent) { { onEvent(GetCountryAction) } }
        val onRangeSelected = remember(onEvent) { { intent: CountryIntent -> onEvent(intent) } }
        val onLocationClick = remember(onEvent) { { onEvent(GetCitiesAction) } }
        val onSearchChanged = remember(onEvent) { { intent: CountryIntent -> onEvent(intent) } }
        val onRangeDetails = remember(onEvent) { { intent: CountryIntent -> onEvent(intent) } }
        rangeFilterScreen(
            state.filterState,
            onCountryClick,
            onRangeSelected,
            onLocationClick,
            onSearchChanged,
            onRangeDetails
        )
    }
}
