/*
 * Builds the range list screen's state by combining five mutable flows: ranges, current location,
 * permission flag, favourite range id and country filter. Whenever any of these flows emits, a
 * fresh RangeListState is built. Init launches separate coroutines that sync clubs, load the
 * favourite from the server, fetch ranges and fetch the location, so their completion order is not
 * fixed. handleAction routes each UI signal either into one of these flows or into a one-shot
 * effect via sendEffect. Failures do not throw out of here: they become effects or are dropped,
 * and the flow keeps its previous value.
 */
package app.map.leaderboard

import analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.analytics.events.AnalyticsEvent
import app.ui7.EnumLabels.Companion.booleanToString as formatBoolean
import app.course.LocationRouteService
import app.course.PermissionChecker
import app.course.UserClubRepository
import app.model.AllCountry
import app.model.CountryFilter
import app.shots.flow.ViewModelBase
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * This view model displays a map of all the ranges. It allows users to view information about
 * particular ranges and provides access to various features related to those ranges.
 */
class HomeRangeViewModel(
    val rangeDataSource: UserRepository,
    private val rangeRepository: UserClubRepository,
    private val permissionsRepository: PermissionChecker,
    private val locationRepository: LocationRouteService,
    private val tracker: AnalyticsTracker
) : ViewModelBase<LeaderboardState, LeaderboardSignal, LeaderboardCommand>() {

    /**
     * Stays null until the first successful fetch, so the state carries ranges as null rather than
     * as an empty list.
     */
    private val selectedRangeIdState = MutableStateFlow<List<HomeRange>?>(null)
    /**
     * Starts from the last known location, which may be null; while it is null, every range's
     * distances stay null.
     */
    private val currentLocationState = MutableStateFlow<LatLng?>(rangeDataSource.getLastKnownLocation())
    private val permissionGrantedState = MutableStateFlow(false)
    private val homeRangeIdState = MutableStateFlow(rangeDataSource.getFavoriteRangeId())
    /**
     * Holds the country filter applied to the list and starts as AllCountry(false).
     */
    private val directionsState = MutableStateFlow<CountryFilter>(AllCountry(false))
    /**
     * RefreshEvent.instance is the state until combine produces its first value, and Eagerly
     * starts collecting as soon as the view model is created.
     */
    override val state = combine(
        selectedRangeIdState,
        currentLocationState,
        permissionGrantedState,
        homeRangeIdState,
        directionsState
    ) { ranges, location, permissionGranted, homeRange, countryFilter ->
        run {
            val ranges = ranges ?.map { range ->
                RangeWithDistances(
                    range = range,
                    distances = location?.let {
                        // Distances are read through .value each time any flow emits, so a new
                        // location recomputes them for every range.
                        rangeDataSource.getRangeDistances(range, location).value
                    }
                )
            }
            RangeListState(
                ranges = ranges,
                currentLocation = location,
                permissionGranted = permissionGranted,
                homeRangeId = homeRange,
                countryFilter = countryFilter
            )
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        RefreshEvent.instance
    )

    init {
        viewModelScope.launch { rangeRepository.syncUserClubs() }
        viewModelScope.launch { rangeDataSource.getFavoriteRangeFromServer() }
        tracker.track(AnalyticsEvent(18))

        // These run as separate coroutines, so ranges and location load concurrently and either
        // one may arrive first.
        viewModelScope.launch { fetchRanges() }
        viewModelScope.launch { fetchCurrentLocation() }
        // Each location found here is stored as the last known one (UpdateLocationCoroutine skips the stored one it starts from).
        viewModelScope.launch { currentLocationState.filterNotNull().collect { UpdateLocationCoroutine(this@HomeRangeViewModel)(it) } }
    }

    suspend fun fetchRanges() {
        selectedRangeIdState.emit(
            rangeRepository.fetchUserClubs().getOrElse {
                sendEffect(ShowFetchRangesError(it))
                return
            }
        )
    }

    suspend fun fetchCurrentLocation() {
        if (permissionsRepository.hasLocationPermission()) {
            // Only a ResolvableApiException whose status is RESOLUTION_REQUIRED produces an
            // effect; any other error returns without updating the location.
            locationRepository.requestCurrentLocation().getOrElse { error ->
                (error as? ResolvableApiException)?.let {
                    if (it.status.statusCode == ConnectionResult.RESOLUTION_REQUIRED) {
                        sendEffect(
                            ResolveLocationSettings(
                                resolvable = it
                            )
                        )
                    }
                }
                return
            }.run {
                currentLocationState.emit(this)
            }
        } else {
            // Without permission no request is made, and the UI gets LeaderboardCommandInstance
            // instead.
            sendEffect(LeaderboardCommandInstance.instance)
        }
    }

    override suspend fun handleAction(signal: LeaderboardSignal) {
        when (signal) {
            ShareOption.optionB -> fetchRanges()
            // Re-reads the stored favourite id so the state shows a changed home range.
            ShareOption.optionA -> { homeRangeIdState.emit(rangeDataSource.getFavoriteRangeId()) }
            is SetCountryFilter -> { directionsState.emit(signal.filter ?: AllCountry(false)) }
            is Confirmation -> {
                fetchCurrentLocation()
            }
            is Confirmation -> {
                fetchCurrentLocation()
            }
            is RequestShowRangeInfo -> {
                // The distance type is read when the effect is sent, so the effect reflects the
                // current setting.
                sendEffect(ShowRangeInfo(signal.range, rangeDataSource.getDistanceType()))
            }
            is RequestGoToRangeDetails -> {
               // Passes the latest location snapshot, which may still be null.
               sendEffect(GoToRangeDetails(signal.range, currentLocationState.value))
            }
            is Cancellation -> {
                // Opens the selector with the filter that is applied now.
                sendEffect(GoToCountrySelector(directionsState.value))
            }
            is Dismissal -> {
                // Permission is checked again here; if it is still denied, nothing happens.
                if (permissionsRepository.hasLocationPermission()) {
                    tracker.setUserProperty(Pair("Location Permission Enabled", formatBoolean(true)))
                    fetchCurrentLocation()
                }
            }
            // This flag is only ever set to true; nothing in this class sets it back to false.
            ShareOption.optionC -> { permissionGrantedState.emit(true) }
        }
    }
}
