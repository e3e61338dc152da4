/*
 * Drives a range screen by observing one range from the repository and getting the user's
 * location, either passed in or requested after a permission check. Both are combined with a
 * refresh flag and the stored home range id into the exposed state. Actions arrive through
 * handleAction, which updates these flows or emits one-off effects for navigation, errors,
 * permission requests and opening Maps. Setting, removing or replacing the home range goes through
 * the session, then updates favoriteRangeId and analytics.
 */
package app.map.leaderboard

import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.analytics.events.AnalyticsEvent
import app.course.LocationRouteService
import app.course.UserClubRepository
import android.content.Context as ClientFactory
import app.events.ViewRangeEvent
import app.events3.RemoveHomeRangeEvent
import app.events3.SetHomeRangeEvent
import app.location.LocationStatus
import app.model.Range
import app.model.toRangeDetails
import app.ui5.toRangeLeaderboardLocation
import app.shots.flow.ViewModelBase
import app.course.PermissionChecker
import analytics3.AnalyticsTracker
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeRangeViewModel2(
  val rangeSession: UserRepository,
  private val rangeRepository: UserClubRepository,
  private val locationRepository: LocationRouteService,
  private val permissionsRepository: PermissionChecker,
  private val mapsAppChecker: ClientFactory,
  private val tracker: AnalyticsTracker
) : ViewModelBase<HomeRangeState, Callback, HomeRangeEffect>() {

  /**
   * Filled by the observer launched in onRangeSelected; until it emits, state stays Loading and
   * actions that need a range do nothing.
   */
  private val currentRange = MutableStateFlow<Range?>(null)

  /**
   * Null until a location outcome is known; PermissionDenied also counts, so the state can be
   * built without a position.
   */
  private val selectedLocation = MutableStateFlow<LocationStatus?>(null)

  private val isRefreshing = MutableStateFlow<Boolean>(false)

  /**
   * Seeded from the session at construction, and afterwards changed only by the ids returned from
   * the set or remove calls.
   */
  private val favoriteRangeId = MutableStateFlow<Int>(rangeSession.getFavoriteRangeId())

  /**
   * combine waits for one value from every input, and filterNotNull holds back nulls, so Loading
   * stays until both a range and a location status exist.
   */
  override val state: StateFlow<HomeRangeState> = combine(
    currentRange.filterNotNull(),
    selectedLocation.filterNotNull(),
    isRefreshing,
    favoriteRangeId
  ) { range, location, refreshing, rangeId ->
    // Route to the range is only looked up once the user's location is known
    // A failed route lookup emits GetDirectionsError and leaves the route null, so the state
    // still updates.
    RangeDetailsBuilder(this@HomeRangeViewModel2)(range, location, refreshing, rangeId)
  }.stateIn(viewModelScope, SharingStarted.Eagerly, Loading)

  override suspend fun handleAction(intent: Callback) {
    when (intent) {
      is Initialize -> onRangeSelected(intent.rangeId, intent.location)

      // Runs after the permission dialog returns: if permission was granted, a fresh location is
      // requested; if it was refused, the location is marked denied.
      ChoiceEvent.LocationPermissionResult -> when {

        permissionsRepository.hasLocationPermission() -> requestCurrentLocation()

        else -> selectedLocation.emit(LocationStatus.PermissionDenied())
      }

      // Reacts only when permission is missing; with permission granted, nothing is emitted here.
      ChoiceEvent.CheckLocationPermission -> when {

        !permissionsRepository.hasLocationPermission() -> selectedLocation.emit(LocationStatus.PermissionDenied())
      }

      ChoiceEvent.RetryLocation -> requestCurrentLocation()

      ChoiceEvent.SetHomeRange -> onRangeLoaded()

      ChoiceEvent.OpenRangeDetails -> currentRange.value?.let { emitEffect(GoToRangeDetails(it.toRangeDetails())) }

      OpenLeaderboard -> currentRange.value?.let { emitEffect(GoToLeaderboard(it.toRangeLeaderboardLocation())) }

      ChoiceEvent.GetDirections -> {
        tracker.track(AnalyticsEvent(17))
        currentRange.value?.let {
          val location = LatLng(it.latitude, it.longitude)
          // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
          // the next line means the Maps app is installed.
          val isInstalled = try {
            (mapsAppChecker.packageManager as PackageManager).getPackageInfo("com.google.android.apps.maps", 0)
            true
          } catch (e: PackageManager.NameNotFoundException) {
            false
          }
          if (isInstalled)
            emitEffect(GoToGoogleMaps(location))
          else
            emitEffect(HomeRangeAction.GoogleMapsNotInstalled)
        }
      }

      // StateFlow ignores equal values, so each refresh flips the flag to recompute the state.
      ChoiceEvent.Refresh -> isRefreshing.emit(!isRefreshing.value)

      ChoiceEvent.ToggleHomeRange -> {
        val range = currentRange.value ?: return
        // The id held in the flow is passed on for the remove event and the lookup, while the
        // session value decides the branch.
        val rangeId = favoriteRangeId.value
        val currentId = rangeSession.getFavoriteRangeId()
        when {
          // No home range yet - make the current range the home range
          currentId == -1 -> onRangeLoaded()
          // The current range is already the home range - remove it
          currentId == range.internalId -> applyRangeId(rangeId)
          // Another range is the home range - look it up to confirm replacing it
          else -> loadRangeById(range, rangeId)
        }
      }
    }
  }

  /**
   * Reports a failed route lookup as an effect and then returns null instead of throwing.
   */
  suspend fun requestRouteDistance(start: LatLng, end: LatLng) =
    locationRepository.fetchRoutes(start, end)
      .onFailure { error ->
        emitEffect(GetDirectionsError(error))
      }
      .getOrNull()

  /**
   * If the lookup succeeds but finds no range, the confirmation is skipped and the current range
   * becomes home directly.
   */
  private suspend fun loadRangeById(range: Range, rangeId: Int) {
    val result = rangeRepository.getClubById(rangeId)
    result.onSuccess {
      if (it != null) emitEffect(ConfirmReplaceHomeRange(it.name, range.name)) else onRangeLoaded()
    }
    result.onFailure { error ->
      emitEffect(GetRangeError(error))
    }
  }

  private suspend fun onRangeSelected(name: String, location: LatLng?) {
    tracker.track(ViewRangeEvent(name))
    // Collection runs in viewModelScope, so later range updates keep reaching currentRange for as
    // long as the view model lives.
    viewModelScope.launch {
      rangeRepository.observeRange(name).collect { currentRange.emit(it) }
    }
    // A location passed in is used as is and the device is not queried; only a null location
    // triggers a request.
    location?.let { selectedLocation.emit(LocationStatus.Available(it)); return } ?: run {
      requestCurrentLocation()
    }
  }

  private suspend fun applyRangeId(rangeId: Int) {
    // On success, the returned id (-1 meaning no home range, reported as "undefined") becomes the
    // user property and the new favoriteRangeId.
    rangeSession.removeFavoriteRange()
      .onSuccess { newRangeId ->
        tracker.setUserProperty("Home Range" to if (newRangeId == -1) "undefined" else newRangeId.toString())
        favoriteRangeId.emit(newRangeId)
        tracker.track(RemoveHomeRangeEvent(rangeId))
      }
      .onFailure { error ->
        emitEffect(RemoveHomeRangeError(error))
      }
  }

  private suspend fun onRangeLoaded() {
    // Without a loaded range there is nothing to set, so the call returns silently.
    val range = currentRange.value ?: return
    rangeSession.setFavoriteRange(range.internalId, range.name)
      .onSuccess { rangeId ->
        tracker.setUserProperty("Home Range" to if (rangeId == -1) "undefined" else rangeId.toString())
        tracker.track(SetHomeRangeEvent(range.internalId))
        favoriteRangeId.emit(rangeId)
      }
      .onFailure { error ->
        emitEffect(SetHomeRangeError(error))
      }
  }

  /**
   * Without permission, an effect asks the UI to request it; a ResolvableApiException becomes
   * LocationResolutionRequired so the UI can offer a resolution, and other failures become
   * LocationError.
   */
  private suspend fun requestCurrentLocation() {
    when {
      permissionsRepository.hasLocationPermission() -> {
        locationRepository.requestCurrentLocation()
          .onSuccess {
            selectedLocation.emit(LocationStatus.Available(it))
          }
          .onFailure { error ->
            emitEffect(if (error is ResolvableApiException) LocationResolutionRequired(error) else LocationError(error))
          }
      }

      else -> emitEffect(HomeRangeAction.RequestLocationPermission)
    }
  }
}
