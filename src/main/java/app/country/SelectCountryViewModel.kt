package app.country

import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.viewModelScope
import app.course.UserClubRepository
import app.country2.CountryCode
import app.events.CountryInfo
import app.shots.flow.ViewModelBase
import app.ui5.ResourceMappers
import app.ui5.clusterByDistance
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * The country selection's view model (SelectCountryFragment; no file declared it), written from its
 * callers: the countries of the ranges, nearest the device's last location first
 * ([LoadCoordinatesSuspend]), under an "all" entry, with the one the caller passed
 * ([SetConfiguration]) marked; a picked entry goes back as its country code (null for all).
 * As in StateMapper's case 0 (R8-merged, out), taken here in place.
 */
class SelectCountryViewModel(
    private val app: Application,
    private val rangeRepository: UserClubRepository,
) : ViewModelBase<SelectCountryState, SelectionAction, SelectionEvent>() {

    private val selectedCountry = MutableStateFlow<CountryCode?>(null)

    override val state = combine(flow(LoadCoordinatesSuspend(this)::invoke), selectedCountry) { countries, selected ->
        val items = countries.map { Country(it.name, it.countryCode.code, it.countryCode.code == selected?.code) }
        SelectCountryState(listOf<Selection>(SelectAll(selected == null)) + items, false)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SelectCountryState(emptyList(), true))

    /** The effects under the name the fragment collects them. */
    val effect get() = effects

    override suspend fun handleAction(action: SelectionAction) {
        when (action) {
            is SetConfiguration -> selectedCountry.value = action.selectedCountry?.let(::CountryCode)
            is SelectCountry -> {
                sendEffect(SetSelectedCountry((action.country as? Country)?.countryCode))
                sendEffect(ClearSelectionEvent.INSTANCE)
            }
            ClearSelectionAction.INSTANCE -> sendEffect(ClearSelectionEvent.INSTANCE)
        }
    }

    /** The device's newest last-known fix over its enabled providers; null without one or without permission. */
    fun loadLastLocation(): Location? = runCatching {
        val manager = app.getSystemService(LocationManager::class.java)
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }.getOrNull()

    /**
     * The countries that have ranges, the one with the range nearest [location] first (else by
     * code), as the first commit's [clusterByDistance] groups them; null when the ranges can't be
     * had (ShowError).
     */
    suspend fun findCountries(location: LatLng): List<CountryInfo>? {
        val ranges = rangeRepository.fetchUserClubs().getOrElse {
            sendEffect(ShowError(it))
            return null
        }
        return ranges.clusterByDistance(location).values
            .map { CountryInfo(with(ResourceMappers) { it.toDisplayText(app) }, CountryCode(it.countryCode)) }
            .takeIf { it.isNotEmpty() }
    }
}
