/*
 * Backs the dashboard (Home) screen. It merges a loading flag, the screen content, two boolean
 * flows, profile completeness, email-verification updates and an unread-message flag into one
 * DashboardUiState flow, and turns ViewActions into NavigationEffects and analytics events.
 * HomeFragment's action names are forwarded to DashboardAction cases through recursive
 * handleAction calls. Location actions pass through a permission check, then fetchLastLocation,
 * findNearbyPlaces and loadNearbyItems; when the search finds a single nearby range, it is stored
 * in userFlow for later range-details and QR-scanner actions. Initialize either starts that search
 * or runs the review-prompt check, which reads and writes dates and counters in the rating
 * preferences.
 */
package app.dashboard

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.airship.AirshipHelper
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventType
import app.analytics.LocationSearchEvent
import app.analytics.ManualCheckInEvent
import app.analytics.OpenQuickQrScannerEvent
import app.analytics.events.EventSelectedEvent
import app.analytics.screens.AllEventsViewed
import app.analytics.screens.CommunityOpened
import app.analytics.screens.DashboardViewed
import app.dashboard.VerificationEmailSource as SavedStateHandleHolder
import app.remoteconfig.FeatureFlagManager
import app.course.TournamentCourseLoader as ExecutorTask
import app.rating.ReviewBindings as ModuleBindings
import android.content.SharedPreferences as MultiTypeHolder
import app.coroutine.EventListRepository
import app.course.LocationRouteService
import app.course.PermissionChecker
import app.course.ServiceRepository
import app.course.UserClubRepository
import app.common.hasUserJoined as isJoined
import app.feedback.ReviewState
import app.model.DashboardFeature
import app.model.Permission
import app.model.Range
import app.navigation.Navigator
import app.notifications.NotificationHelper
import app.rating.RatingContext
import com.google.android.play.core.review.ReviewManager
import app.scanner.ScannerRepository
import app.shots.flow.ViewModelBase
import app.state.AppStateStore
import app.wifi.putValue as put
import analytics3.AnalyticsTracker
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.urbanairship.UAirship
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Gets every collaborator through the constructor; scannerRepository and navigator are plain
 * parameters, used only while init builds the state flows.
 */
class DashboardViewModel(
    val userRepository: UserRepository,
    private val rangeRepository: UserClubRepository,
    private val sessionRepository: ModuleBindings,
    private val permissionsRepository: PermissionChecker,
    private val locationRepository: LocationRouteService,
    val systemRepository: ServiceRepository,
    private val tracker: AnalyticsTracker,
    private val airshipHelper: AirshipHelper,
    val sessionPreferences: ExecutorTask,
    val eventRepository: EventListRepository,
    val featureFlagManager: FeatureFlagManager,
    private val preferencesStore: MultiTypeHolder,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val notificationHelper: NotificationHelper,
    private val reviewManager: ReviewManager,
    val appStateStore: AppStateStore,
    scannerRepository: ScannerRepository,
    private val authSource: SavedStateHandleHolder,
    navigator: Navigator,
    private val ratingContext: RatingContext
): ViewModelBase<DashboardUiState, ViewAction, NavigationEffect>() {
    /**
     * loadingState, initializedFlag and uiState must stay declared above init, because Kotlin runs
     * property initializers and init blocks in textual order and the combine in init reads them.
     */
    private val loadingState = MutableStateFlow(false)
    /**
     * Holds the screen content. It is null until written, for example through _listState, and
     * WhatsNewDismissed and setEventOption replace it with modified copies.
     */
    private val initializedFlag = MutableStateFlow<DashboardContent?>(null)
    /**
     * Starts true; its value becomes the fifth DashboardUiState argument and can be written
     * through _emailVerification.
     */
    private val uiState = MutableStateFlow(true)
    /**
     * Emits true once the navigator's user repository judges the completed profile steps complete,
     * and false until then.
     */
    val profileCompletion: StateFlow<Boolean>
    /**
     * Assigned once in init and exposed as state, homeState and _state.
     */
    private val _uiState: StateFlow<DashboardUiState>

    init {
        val navigatorUserRepository = navigator.userRepository
        val userPreferences = navigatorUserRepository.preferences
        // Birthdate is read from raw preferences rather than from a ready flow like stance, skill
        // and gender, so it is wrapped in a callbackFlow below.
        val prefs = userPreferences.prefs

        // Emits the stored birthdate and every later change of it.
        val birthdateFlow = callbackFlow {
            // Sends the current value first, so combine has a birthdate before any change happens;
            // the value is null when none is stored.
            trySend(prefs.getString("birthdate", null))
            // Changes to other keys are ignored, so unrelated preference writes emit nothing.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, key ->
                if (key == "birthdate") {
                    trySend(changed.getString(key, null))
                }
            }
            prefs.registerOnSharedPreferenceChangeListener(listener)
            // Keeps the flow open until collection stops, then removes the listener so the
            // preferences no longer reference it.
            awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
        }

        // combine waits until all five flows have emitted once, and getCompletedSteps turns the
        // four profile values into steps. stateIn with Eagerly starts collecting in viewModelScope
        // at once and reports false until the first result.
        profileCompletion = combine(
            userPreferences.stanceFlow,
            userPreferences.skillFlow,
            birthdateFlow,
            userPreferences.genderFlow,
            navigatorUserRepository::getCompletedSteps
        )
            .map { completedSteps -> navigatorUserRepository.isProfileComplete(completedSteps) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // Each verification update also clears the loading flag, so a pending refresh ends when
        // the new state arrives.
        val emailVerificationFlow = scannerRepository.updates.onEach { setLoading(false) }
        // Maps the count to a flag: 0 gives false, 3 gives true.
        val hasUnreadMessages = airshipHelper.unreadMessageCount
            .map { count -> count > 0 }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // The array form of combine passes the latest values in the listed order, so the index
        // casts must track that order; the transform also rereads both feature flags on each
        // emission. Nothing is emitted until all six sources have emitted, so the initial state
        // below, with null content and MenuState, shows until then.
        _uiState = combine<Any?, DashboardUiState>(
            loadingState,
            initializedFlag,
            uiState,
            profileCompletion,
            emailVerificationFlow,
            hasUnreadMessages
        ) { values ->
            DashboardUiState(
                values[0] as Boolean,
                values[1] as DashboardContent?,
                values[5] as Boolean,
                featureFlagManager.isEnabled("community_enabled"),
                values[2] as Boolean,
                values[3] as Boolean,
                featureFlagManager.isEnabled("quick_qr_scanner_enabled"),
                values[4] as EmailVerificationState
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            DashboardUiState(
                false,
                null,
                false,
                featureFlagManager.isEnabled("community_enabled"),
                true,
                false,
                featureFlagManager.isEnabled("quick_qr_scanner_enabled"),
                MenuState
            )
        )
    }

    /**
     * Set only when a search finds exactly one nearby range; read by RangeDetailsClicked and the
     * QR scanner action.
     */
    private val userFlow = MutableStateFlow<Range?>(null)
    /** The range found nearby, whose details RangeDetailsClicked opens (Home's range details button). */
    val nearbyRange: StateFlow<Range?> get() = userFlow

    /**
     * state and homeState return the same flow, so the base class and HomeFragment observe one
     * source.
     */
    override val state: StateFlow<DashboardUiState> get() {
        return _uiState
    }

    override suspend fun handleAction(action: ViewAction) {
        // Alias actions re-enter handleAction with the DashboardAction they stand for, so each
        // behavior lives in a single branch.
        when (action) {
            // HomeFragment's names for the view model's actions.
            RetryAction -> handleAction(DashboardAction.MessagesClicked)
            NavigateAction -> handleAction(DashboardAction.CommunityClicked)
            // The event section's create button.
            RefreshAction -> handleAction(DashboardAction.CreateEventClicked)
            DashboardIntentC -> handleAction(DashboardAction.JoinEventClicked)
            // The event section's "See all events" (HomeLoadCoroutine).
            LoadAction -> handleAction(DashboardAction.SeeAllEventsClicked)
            DashboardActionW -> handleAction(DashboardAction.EnableLocationClicked)
            DashboardActionU -> handleAction(DashboardAction.ManualCheckInClicked)
            DashboardActionS -> handleAction(DashboardAction.ContactUsClicked)
            DashboardActionV -> handleAction(DashboardAction.AppReviewed)
            DashboardIntentA -> handleAction(DashboardAction.LocationPermissionGranted)
            DashboardIntentE -> handleAction(DashboardAction.RetryLocation)
            DashboardIntentB -> handleAction(DashboardAction.CreateEventClicked)
            // The event section's header icon.
            DashboardActionP -> handleAction(DashboardAction.EventsInfoClicked)
            // The closing card's button: the games page (HomeFragment's OpenCheckout).
            SignOutAction -> sendEffect(OpenCheckout)
            // Play now: the range search, or the permission it needs.
            SyncAction -> handleAction(DashboardAction.CheckInClicked)
            // The quick QR scanner's bar (quick_qr_scanner_enabled).
            BannerAction -> {
                tracker.track(OpenQuickQrScannerEvent.INSTANCE)
                // Passes the range stored by the last single-result search, or null when none was
                // stored.
                sendEffect(DashboardEffect.OpenCheckIn(userFlow.value))
            }
            is ChallengeUpdateAction -> sendEffect(GoToGlobalTournament(action.challenge))
            is SubscribeAction -> if (action.permission == Permission.ANGRY_BIRDS) {
                // Only this permission maps to a feature; any other permission is ignored.
                handleAction(DashboardAction.FeatureClicked(DashboardFeature.ANGRY_BIRDS))
            }
            is Initialize -> {
                tracker.track(DashboardViewed)
                // Until the latest privacy policy is accepted (false when unset), only the policy
                // screen is requested and none of the start-up work below runs.
                if (!userRepository.preferences.prefs.getBoolean("accepts_latest_privacy_policy", false)) {
                    sendEffect(DashboardEffect.ShowPrivacyPolicy)
                } else {
                    UAirship.shared { airship -> airship.pushManager.userNotificationsEnabled = true }
                    // Profile sync and the initial data load run concurrently in viewModelScope;
                    // handleAction continues without waiting for them.
                    viewModelScope.launch { userRepository.syncProfile() }
                    // The initial data (courses, hole and course configurations, topics) is stored for the pages that read it.
                    viewModelScope.launch { systemRepository.loadInitialData() }
                    // refreshLocation comes from playNow in onViewCreated. False runs the
                    // review-prompt check; true starts the nearby-range search without tracking a
                    // search event.
                    if (!action.refreshLocation) {
                        showReviewPrompt()
                    } else {
                        onSessionStarted(false)
                    }
                }
            }
            // A retry passes true, which also tracks a LocationSearchEvent before searching.
            DashboardAction.RetryLocation -> onSessionStarted(true)
            is DashboardAction.LocationPermissionGranted, is DashboardAction.CheckInClicked -> {
                // Loading is raised here and lowered by findNearbyPlaces, or by loadNearbyItems
                // when no location is found.
                if (permissionsRepository.hasLocationPermission()) {
                    setLoading(true)
                    loadNearbyItems()
                } else {
                    sendEffect(DashboardEffect.RequestLocationPermission)
                }
            }
            is SetAppSentiment -> {
                // A positive answer leads to the store review and a negative one to the feedback
                // form. Both record the answer, so showReviewPrompt can apply approve_delta or
                // disapprove_delta later.
                val (reviewState, eventType, effect) = if (action.isPositive) {
                    Triple(
                        ReviewState.APPROVE,
                        AnalyticsEventType.APP_SENTIMENT_POSITIVE,
                        DashboardEffect.OpenStoreReview
                    )
                } else {
                    Triple(
                        ReviewState.DISAPPROVE,
                        AnalyticsEventType.APP_SENTIMENT_NEGATIVE,
                        DashboardEffect.OpenFeedback
                    )
                }
                val reviewPrefs = sessionRepository.prefs
                reviewPrefs.put("last_review_prompt_date", LocalDateTime.now().toString())
                // Stored as the enum ordinal, so reordering ReviewState would change what saved
                // values mean.
                reviewPrefs.put("last_review_state", reviewState.ordinal)
                tracker.track(AnalyticsEvent(eventType))
                sendEffect(effect)
            }
            is DashboardAction.AppReviewed -> {
                sessionRepository.prefs.put("last_review_version", "3.45.30")
                tracker.track(AnalyticsEvent(AnalyticsEventType.APP_REVIEWED))
                sendEffect(DashboardEffect.ShowReviewThanks)
            }
            DashboardAction.ContactUsClicked -> {
                tracker.track(AnalyticsEvent(AnalyticsEventType.CLICKED_CONTACT_US))
                sendEffect(DashboardEffect.OpenContactUs)
            }
            DashboardAction.SupportClicked -> sendEffect(DashboardEffect.OpenSupport)
            is DashboardAction.ShortcutClicked -> sendEffect(DashboardEffect.OpenShortcut(action.shortcut))
            DashboardAction.EnableLocationClicked, DashboardAction.FindRangeClicked ->
                sendEffect(DashboardEffect.RequestLocationPermission)
            DashboardAction.SettingsClicked -> sendEffect(DashboardEffect.OpenSettings)
            DashboardAction.WhatsNewDismissed -> {
                // Writes the stored flag as well as the in-memory copy. When no content is loaded,
                // the copy is null and null is emitted.
                systemRepository.preferences.prefs.put("pref_whats_new", false)
                initializedFlag.emit(_uiState.value.content?.copy(shouldShowWhatsNew = false))
            }
            DashboardAction.NotificationsClicked -> sendEffect(DashboardEffect.OpenNotifications)
            DashboardAction.MessagesClicked -> sendEffect(DashboardEffect.OpenMessages)
            // Runs in the caller's coroutine; requestAdvisorUpdate decides which effect, if any,
            // is sent.
            DashboardAction.JoinEventClicked -> requestAdvisorUpdate()
            is EventToggleTapAction -> setEventOption(action.option)
            DashboardAction.CommunityClicked -> {
                tracker.track(CommunityOpened)
                sendEffect(DashboardEffect.OpenCommunity)
            }
            is EventCardTapAction -> {
                val event = action.event
                val content = _uiState.value.content
                // The selection is tracked only when content is loaded, but the event opens either
                // way.
                if (content != null) {
                    tracker.track(
                        EventSelectedEvent(
                            content.eventsSection.eventToggleOption,
                            event.name,
                            event.status,
                            event.isJoined()
                        )
                    )
                }
                sendEffect(DashboardEffect.OpenEvent(event.id))
            }
            DashboardAction.SeeAllEventsClicked -> {
                // With no content, the list just opens. When already on Explore, the all-events
                // view is tracked. With any other option, the section switches to Explore without
                // tracking. OpenEvents is sent in every case.
                when (_uiState.value.content?.eventsSection?.eventToggleOption) {
                    null -> Unit
                    EventOption.Explore -> tracker.track(AllEventsViewed)
                    else -> setEventOption(EventOption.Explore)
                }
                sendEffect(DashboardEffect.OpenEvents)
            }
            DashboardAction.CreateEventClicked -> {
                val state = _uiState.value
                // An incomplete profile always takes precedence. A complete profile sees the intro
                // while showCreateEventIntro is set, and only the direct path logs
                // create_event_tap.
                val effect: NavigationEffect = if (!state.isProfileComplete) {
                    DashboardEffect.CompleteProfileToCreateEvent
                } else if (state.isProfileComplete && state.showCreateEventIntro) {
                    DashboardEffect.ShowCreateEventIntro
                } else {
                    firebaseAnalytics.logEvent("create_event_tap", null)
                    DashboardEffect.OpenCreateEvent
                }
                sendEffect(effect)
            }
            DashboardAction.EventsInfoClicked -> sendEffect(DashboardEffect.ShowEventsInfo)
            DashboardAction.RangeDetailsClicked -> {
                val range = userFlow.value
                // Does nothing until a single-range search has stored a range.
                if (range != null) {
                    sendEffect(DashboardEffect.OpenRangeDetails(notificationHelper.createRangeDetails(range)))
                }
            }
            is DashboardAction.FeatureClicked -> when (action.feature) {
                DashboardFeature.ANGRY_BIRDS -> {
                    // The feature opens only while its remote flag is on; otherwise the click is
                    // dropped.
                    if (featureFlagManager.isEnabled("is_angry_birds_enabled")) {
                        sendEffect(DashboardEffect.OpenAngryBirds)
                    }
                }
            }
            DashboardAction.ManualCheckInClicked -> {
                tracker.track(ManualCheckInEvent)
                // Manual check-in opens without a range, unlike the QR scanner action.
                sendEffect(DashboardEffect.OpenCheckIn(null))
            }
            is EmailVerificationAction -> when (action) {
                // Both resend and verify send a new verification email through refreshSession;
                // Close only ends the branch.
                EmailVerificationAction.ResendEmail, EmailVerificationAction.Verify -> refreshSession()
                EmailVerificationAction.ChangeEmail -> sendEffect(DashboardEffect.OpenChangeEmail)
                EmailVerificationAction.Info -> sendEffect(DashboardEffect.ShowEmailVerificationInfo)
                EmailVerificationAction.Close -> Unit
            }
        }
    }

    /**
     * Loads every range, then keeps those within 500 meters of the location; a failed load is
     * returned unchanged as a failure.
     */
    suspend fun findNearbyPlaces(location: LatLng): Result<List<Range>> {
        setLoading(true)
        val result = rangeRepository.loadRange()
        // The loading flag is cleared before filtering, whether or not the load failed.
        setLoading(false)

        // Keeps the ranges within 500 m of the location.
        return result.map { ranges ->
            val nearby = mutableListOf<Range>()

            ranges.forEach { range ->
                val distanceResults = FloatArray(2)

                // The first result slot receives the distance in meters; the second receives the
                // initial bearing, which is unused here.
                Location.distanceBetween(
                    location.latitude,
                    location.longitude,
                    range.latitude,
                    range.longitude,
                    distanceResults
                )

                // toInt truncates, so 500.9 m counts as 500 and is kept, while 501.2 m is dropped.
                if (distanceResults[0].toInt() <= 500) {
                    nearby += range
                }
            }

            nearby
        }
    }

    /**
     * Returns null on any failure. Only a resolvable error that requires resolution also asks the
     * UI to show the location settings dialog.
     */
    suspend fun fetchLastLocation(): LatLng? {
        val result = locationRepository.requestCurrentLocation()
        // A found location is also saved as the user's last known one.
        result.onSuccess { location -> userRepository.saveLastKnownLocation(location) }
        result.onFailure { error ->
            if (error is ResolvableApiException && error.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                sendEffect(DashboardEffect.ResolveLocationSettings(error))
            }
        }
        return result.getOrNull()
    }

    suspend fun requestAdvisorUpdate() {
        val profileComplete = _uiState.value.isProfileComplete
        // A failed event load ends the method with no effect, even when the profile is incomplete.
        val events = eventRepository.loadEventList().getOrNull() ?: return
        // An incomplete profile gives CompleteProfileToJoinEvent; with no active event the list
        // opens; with an active event nothing is sent.
        val effect: NavigationEffect? = if (!profileComplete) {
            DashboardEffect.CompleteProfileToJoinEvent
        } else if (events.activeEvent == null) {
            DashboardEffect.OpenEvents
        } else {
            null
        }
        if (effect != null) {
            sendEffect(effect)
        }
    }


    suspend fun loadNearbyItems() {
        // Without a location, the search stops and the loading flag raised by the caller is
        // cleared.
        val location = fetchLastLocation() ?: run {
            setLoading(false)
            return
        }
        // fold turns every outcome into one effect, and a failed range load becomes ShowError.
        val effect: NavigationEffect = findNearbyPlaces(location).fold(
            onSuccess = { records ->
                when (records.size) {
                    0 -> DashboardEffect.NoRangeNearby
                    1 -> {
                        val range = records.single()
                        userFlow.value = range
                        // Chosen by enum position: the first check-in type opens check-in, the
                        // second reports it unavailable, and any later one opens the range screen.
                        when (range.checkInType.ordinal) {
                            0 -> DashboardEffect.OpenCheckIn(range)
                            1 -> DashboardEffect.ShowCheckInUnavailable
                            else -> DashboardEffect.OpenRange(range)
                        }
                    }
                    else -> DashboardEffect.ShowRangePicker(records.map { it.id })
                }
            },
            onFailure = { error -> DashboardEffect.ShowError(error) }
        )

        sendEffect(effect)
    }

    fun setLoading(value: Boolean) {
        loadingState.value = value
    }

    /**
     * A true value marks a retry and is tracked as a LocationSearchEvent. The event list is
     * reloaded in the background without waiting.
     */
    suspend fun onSessionStarted(value: Boolean) {
        viewModelScope.launch { eventRepository.loadEventList() }
        if (value) {
            tracker.track(LocationSearchEvent(false))
        }
        if (permissionsRepository.hasLocationPermission()) {
            setLoading(true)
            loadNearbyItems()
        } else {
            // Unlike the check-in actions, a missing permission here reports
            // LocationPermissionMissing instead of requesting the permission.
            sendEffect(DashboardEffect.LocationPermissionMissing)
        }
    }

    /**
     * Does nothing when there is no content or the option is already selected, so repeated taps
     * emit no new state.
     */
    fun setEventOption(option: EventOption) {
        val content = _uiState.value.content ?: return
        val eventsSection = content.eventsSection
        if (eventsSection.eventToggleOption == option) return
        // Replaces the content with a copy whose event section carries the new option, and the
        // combined state then re-emits.
        initializedFlag.value = content.copy(
            eventState = eventsSection.copy(homeTab = option)
        )
    }

    /**
     * Each check that fails returns without prompting. All must pass before the prompt date is
     * saved and ShowReviewPrompt is sent.
     */
    private suspend fun showReviewPrompt() {
        val bindings = ratingContext.bindings
        val approved = bindings.lastReviewState == ReviewState.APPROVE
        val disapproved = bindings.lastReviewState == ReviewState.DISAPPROVE
        val reviewPrefs = bindings.prefs
        // The prompt stays off unless this flag is stored as true.
        if (!reviewPrefs.getBoolean("rating_dialog_enabled", false)) return

        val context: Context = bindings.application
        val firstInstallTime = context.packageManager
            .getPackageInfo(context.packageName, 0).firstInstallTime
        // Example: with a holdoff of 1000 ms and an install made 800 ms ago, the method returns
        // here.
        if (System.currentTimeMillis() - firstInstallTime <= reviewPrefs.getLong("new_user_holdoff", 0L)) return

        // After an earlier answer, the prompt waits for the configured delay.
        if (bindings.lastReviewState != ReviewState.NONE) {
            // An approved answer lets the check proceed once approve_delta ms have passed since
            // the last prompt, and a disapproved one once disapprove_delta ms have passed; any
            // other earlier state returns.
            var promptDue = false
            if (approved) {
                val now = LocalDateTime.now()
                val lastPrompt = reviewPrefs.getString("last_review_prompt_date", null)
                    ?.let { LocalDateTime.parse(it) } ?: LocalDateTime.now()
                promptDue = Duration.between(lastPrompt, now).toMillis() >=
                    reviewPrefs.getLong("approve_delta", 0L)
            }
            if (!promptDue) {
                // An approval that is not yet due also returns here, because it is not a
                // disapproval.
                if (!disapproved) return
                val now = LocalDateTime.now()
                val lastPrompt = reviewPrefs.getString("last_review_prompt_date", null)
                    ?.let { LocalDateTime.parse(it) } ?: LocalDateTime.now()
                if (Duration.between(lastPrompt, now).toMillis() <
                    reviewPrefs.getLong("disapprove_delta", 0L)
                ) return
            }
        }

        val clock = ratingContext.clock
        // If a range session is recorded, more than the holdoff must have passed since it.
        // Otherwise the practice visit count must reach its requirement (3 by default), and the
        // count is then reset to 0.
        if (reviewPrefs.getLong("last_range_session", 0L) != 0L) {
            if (System.currentTimeMillis() - reviewPrefs.getLong("last_range_session", 0L) <=
                reviewPrefs.getLong("last_range_session_holdoff", 0L)
            ) return
        } else {
            // Example: 2 visits against the default requirement of 3 returns without prompting.
            if (reviewPrefs.getInt("visit_my_practice", 0) <
                reviewPrefs.getInt("visit_my_practice_requirement", 3)
            ) return
            reviewPrefs.put("visit_my_practice", 0)
        }
        bindings.lastRangeSession = 0L
        // The date is written in the clock's zone as LocalDateTime text, the same format the
        // checks above parse back.
        reviewPrefs.put(
            "last_review_prompt_date",
            LocalDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), clock.zone).toString()
        )
        sendEffect(DashboardEffect.ShowReviewPrompt)
    }

    /**
     * The loading flag wraps the resend, and the verification flow's own updates also clear it.
     */
    suspend fun refreshSession() {
        setLoading(true)
        authSource.verificationService.resendVerificationEmail()
        setLoading(false)
    }

    // Home's contract: the names HomeFragment and the Home actions (BuildHomeStateAction,
    // RefreshHomeAction) read this view model's members under.

    /** Home's state, as HomeFragment collects it. */
    val homeState: StateFlow<HomeState> get() = _uiState

    internal val _state: StateFlow<HomeState> get() = _uiState

    /**
     * Exposes the content flow as writable, so Home actions can set or replace the screen content
     * directly.
     */
    internal val _listState: MutableStateFlow<HomeListState?> get() = initializedFlag

    /** Whether any event is active (HomeState.hasActiveZensaDex), as the Home build finds it. */
    internal val _emailVerification: MutableStateFlow<Boolean> get() = uiState

    /** Whether Home opened to play now (HomeFragment's play_now argument), which starts the range search. */
    var playNow = false

    /**
     * Sends whatever effect it is given, not only email-verification ones.
     */
    internal suspend fun emitEmailState(effect: NavigationEffect) = sendEffect(effect)

    /** Builds Home's state (a failure is sent as InitialFetchError), opens the screen (Initialize) and reads the user again. */
    suspend fun onViewCreated() {
        refreshHomeAction()
        // playNow must be set before this call; true sends Initialize down the location search
        // instead of the review-prompt check.
        handleAction(Initialize(playNow))
        observeNotificationsAction()
    }

    /** Location is on: searches for the ranges nearby. */
    suspend fun onLocationEnabled() {
        // Unlike CheckInClicked, no permission check is made here before searching.
        setLoading(true)
        loadNearbyItems()
    }

    /**
     * Goes through the same branch as CheckInClicked, which checks the permission again before
     * searching.
     */
    suspend fun onLocationPermissionGranted() = handleAction(DashboardAction.LocationPermissionGranted)
}
