package app.profile3

import account.DisplaySetting
import app.account.UserRepository
import analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import assistant.AssistantService
import app.bridge.DelegatingHolder
import app.coroutines.AssignmentRepository
import content.AssistantContent
import conversion.convertDistance
import conversion.convertSpeed
import conversion.toDurationPair
import app.course.StatsRepository
import app.course.UserClubRepository
import duration.PlayTimeUnit
import errors.StatsException
import event.UiEvent
import extras.ProfileExtrasSource
import featureflag.FeatureFlagManager
import identity.identifyProfile
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.bridge2.MultiTypeHolder
import model.FullProfile
import model.PendingProfile
import app.shots.flow.ViewModelBase
import recap.ShotCounts
import web.ShortcutSource
import stats.StatsState
import summaries.EmptySummary
import summaries.LoadedSummary
import summaries.SummaryState
import sync.ArgBinder
import tracking.HandicapChangedEvent
import tracking.TrackingEvent
import util.baseUrl
import util.logFailure
import java.math.BigDecimal
import kotlin.math.roundToInt

/**
 * ViewModel for the profile home screen. Combines the header, display settings,
 * latest range session, stats, summary, coach and assistant state into one UI state.
 */
class StatsViewModel(
    private val userSession: UserRepository,
    private val profileRepository: StatsRepository,
    private val tracker: AnalyticsTracker,
    private val rangeRepository: UserClubRepository,
    private val featureFlagManager: FeatureFlagManager,
    argBinder: ArgBinder,
    private val coachRepository: AssignmentRepository,
    private val accountManager: DelegatingHolder,
    private val linkBuilder: MultiTypeHolder,
    viewModelFactory: ProfileExtrasSource,
    private val shortcutManager: ShortcutSource,
) : ViewModelBase() {

    private val overlay: MutableStateFlow<ProfileOverlay>
    private val header: MutableStateFlow<ProfileHeader>
    private val displaySettings: MutableStateFlow<DisplaySettings>
    private val sessionCard: MutableStateFlow<SessionCardState>
    private val stats: MutableStateFlow<StatsState>
    private val summary: MutableStateFlow<SummaryState>
    private val assistant: MutableStateFlow<AssistantState>
    private val uiState: StateFlow<ProfileUiState>

    init {
        overlay = MutableStateFlow<ProfileOverlay>(NoOverlay)
        // flatMapLatest drops the previous extras flow whenever updates emits again.
        val extras = viewModelFactory.updates.flatMapLatest { viewModelFactory.extrasFor(it) }
        val store = userSession.store
        val name = store.sharedPreferences.getString("profile_name", null) ?: ""
        header = MutableStateFlow(ProfileHeader(name, store.getProfile(), 0, 0, null))
        // Extras always come from the extras flow and replace whatever extras the header state
        // holds, so later header copies do not need to carry them.
        val headerWithExtras = combine(header, extras) { current, value -> current.copy(extras = value) }
        displaySettings = MutableStateFlow(
            DisplaySettings(DisplaySetting.DEFAULT.code, userSession.getDisplaySetting().code)
        )
        sessionCard = MutableStateFlow<SessionCardState>(SessionCardPlaceholder.EMPTY)
        stats = MutableStateFlow(
            StatsState(
                Pair(0, userSession.getDistanceType()),
                Pair(0, userSession.getSpeedUnit()),
                null,
                0,
                0,
                Pair(0, PlayTimeUnit.MINUTES),
            )
        )
        summary = MutableStateFlow(SummaryState(EmptySummary, userSession.getDistanceType()))
        assistant = MutableStateFlow(AssistantState(AssistantContent("", null)))

        val coachUpdates = bi.w_2(argBinder.coachRepository.assignments.map { it != null }) { }
        val coachFlags = coachUpdates.map { hasCoach ->
            CoachState(
                !store.sharedPreferences.getBoolean("receive_communications_opened", false),
                featureFlagManager.isEnabled("is_coach_enabled") && !accountManager.isRestricted(),
                hasCoach,
                false,
            )
        }
        val showCommunicationsBadge = !store.sharedPreferences.getBoolean("receive_communications_opened", false)
        val showCoach = featureFlagManager.isEnabled("is_coach_enabled") && !accountManager.isRestricted()
        // The initial value uses the same rules as coachFlags, so the badge and coach flags are
        // right before the first emission. hasCoach starts false until assignments emit.
        val coach = coachFlags.stateIn(
            viewModelScope,
            bi.m0_2.a,
            CoachState(showCommunicationsBadge, showCoach, false, false),
        )

        // The eight-flow combine passes its values as an array. The indexes below must follow the
        // argument order above, or the casts will fail.
        uiState = combine(
            overlay,
            headerWithExtras,
            displaySettings,
            sessionCard,
            stats,
            summary,
            coach,
            assistant,
        ) { values ->
            ProfileUiState(
                values[0] as ProfileOverlay,
                values[1] as ProfileHeader,
                values[2] as DisplaySettings,
                values[3] as SessionCardState,
                values[4] as StatsState,
                values[5] as SummaryState,
                values[6] as CoachState,
                values[7] as AssistantState,
            )
        }.stateIn(
            viewModelScope,
            bi.m0_2.a,
            ProfileUiState(
                overlay.value,
                header.value,
                displaySettings.value,
                sessionCard.value,
                stats.value,
                summary.value,
                coach.value,
                assistant.value,
            ),
        )
        viewModelScope.launch { refreshDisplaySettings() }
        if (featureFlagManager.isEnabled("is_gwen_enabled")) {
            viewModelScope.launch { loadAccount() }
        }
    }

    override fun getState(): StateFlow<ProfileUiState> = uiState

    override suspend fun handleEvent(event: UiEvent) {
        // Every event given to this ViewModel must be a ProfileEvent, otherwise the cast throws.
        when (val profileEvent = event as ProfileEvent) {
            SettingsClicked -> sendEffect(OpenSettings)
            // A pending profile opens an overlay in place of navigation. A missing profile leads
            // to setup.
            ProfileClicked -> when (val profile = uiState.value.header.profile) {
                null -> sendEffect(OpenProfileSetup)
                is FullProfile -> sendEffect(OpenProfile(profile))
                is PendingProfile -> overlay.emit(ProfileTypeOverlay(profile))
            }
            OverlayDismissed -> overlay.emit(NoOverlay)
            is HandicapChanged -> refreshSkillLevel(profileEvent.handicap)
            RefreshRequested -> launchBackgroundTasks()
            RangeSessionClicked -> when (uiState.value.sessionCard) {
                is SessionCard -> sendEffect(OpenRangeSession)
                // Placeholder cards ignore clicks. Only a real session opens the range session.
                SessionCardPlaceholder.HIDDEN, SessionCardPlaceholder.EMPTY -> Unit
            }
            StatsClicked -> sendEffect(OpenStats)
            SummaryInfoClicked -> {
                val content = uiState.value.summary.content
                overlay.emit(
                    if (content is LoadedSummary && content.change < -10.0) LowValueOverlay else ValueInfoOverlay
                )
            }
            HistoryClicked -> sendEffect(OpenHistory)
            SessionsClicked -> sendEffect(OpenSessions)
            CoachClicked -> {
                tracker.track(TrackingEvent(4))
                sendEffect(OpenCoach)
            }
            PublicProfileClicked -> {
                val userId = linkBuilder.userRepository.store.getUserId()
                val url = "${baseUrl(linkBuilder.environmentConfig.environment)}app/user?userid=$userId"
                sendEffect(OpenWebPage(url))
            }
            MyBagClicked -> {
                tracker.track(TrackingEvent(7))
                sendEffect(
                    if (featureFlagManager.isEnabled("my_bag_redesigned_club_list_enabled")) {
                        OpenRedesignedClubList
                    } else {
                        OpenClubList
                    }
                )
            }
        }
    }

    private suspend fun loadSummary() {
        val result = profileRepository.fetchSummary()
        val error = result.exceptionOrNull()
        if (error == null) {
            val data = result.getOrNull()
            // A successful fetch with no data shows the empty summary and is not treated as an
            // error.
            val content = if (data != null) {
                LoadedSummary(data.title, data.value, data.change, data.entries)
            } else {
                EmptySummary
            }
            summary.emit(SummaryState(content, userSession.getDistanceType()))
        } else {
            sendEffect(ShowError(error))
        }
    }

    /**
     * Loads golfer stats and converts them to the user's distance and speed units.
     */
    private suspend fun loadMetrics() {
        val result = profileRepository.fetchStats()
        val error = result.exceptionOrNull()
        if (error == null) {
            val data = result.getOrThrow()
            val distanceType = userSession.getDistanceType()
            val speedUnit = userSession.getSpeedUnit()
            // Values are converted to the user's units first and rounded afterwards. For example,
            // a converted 152.5 becomes 153.
            val distance = convertDistance(distanceType, data.distance).roundToInt()
            val speed = convertSpeed(speedUnit, data.speed).roundToInt()
            // A missing top speed stays null, so no top-speed pair is emitted.
            val topSpeed = data.topSpeed?.let { convertSpeed(speedUnit, it.toDouble()).roundToInt() }
            stats.emit(
                StatsState(
                    Pair(distance, distanceType),
                    Pair(speed, speedUnit),
                    topSpeed?.let { Pair(it, speedUnit) },
                    data.sessions,
                    data.shots,
                    toDurationPair(data.duration),
                )
            )
        } else {
            sendEffect(ShowError(error))
        }
    }

    private suspend fun loadProfileCounts() {
        val result = profileRepository.fetchCounts()
        val error = result.exceptionOrNull()
        if (error == null) {
            val (first, second) = result.getOrThrow()
            header.emit(
                header.value.copy(
                    profile = userSession.store.getProfile(),
                    firstCount = first.toInt(),
                    secondCount = second.toInt(),
                )
            )
        } else {
            sendEffect(ShowError(error))
        }
    }

    /**
     * Loads the most recent range session into the session card.
     */
    private suspend fun loadTrip() {
        val result = loadProfileSummary()
        val error = result.exceptionOrNull()
        if (error == null) {
            val info = result.getOrNull()
            // A successful result with no session shows the EMPTY placeholder, never HIDDEN.
            val card = if (info != null) {
                SessionCard(info.startTime, info.rangeName, info.counts.first, info.counts.second)
            } else {
                SessionCardPlaceholder.EMPTY
            }
            sessionCard.emit(card)
        } else {
            sendEffect(ShowError(error))
        }
    }

    private suspend fun loadAccount() {
        try {
            // Only StatsException becomes an error effect. Other exceptions leave the launched
            // coroutine.
            val token = AssistantService().fetchToken()
            val content = AssistantService().fetchContent(token)
            assistant.emit(AssistantState(content))
        } catch (exception: StatsException) {
            sendEffect(ShowError(exception))
        }
    }

    private suspend fun syncCoach() {
        val result = runCatching { coachRepository.refresh() }
        logFailure(result)
        val error = result.exceptionOrNull()
        if (error != null) {
            sendEffect(ShowError(error))
        }
    }

    private suspend fun checkShortcut() {
        val result = runCatching {
            if (shortcutManager.featureFlagManager.isEnabled("my_bag_shortcut_enabled")) {
                shortcutManager.statsRepository.syncMyBagShortcut()
            }
        }
        logFailure(result)
        val error = result.exceptionOrNull()
        if (error != null) {
            sendEffect(ShowError(error))
        }
    }

    private suspend fun refreshDisplaySettings() {
        displaySettings.emit(DisplaySettings(DisplaySetting.DEFAULT.code, userSession.getDisplaySetting().code))
    }

    /**
     * Loads the latest session together with its range name.
     * Succeeds with null when there is no session yet.
     */
    suspend fun loadProfileSummary(): Result<SessionInfo?> {
        val sessionResult = profileRepository.fetchLatestSession()
        val error = sessionResult.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }
        // With no session yet, the range is never fetched and the result is success(null).
        val session = sessionResult.getOrNull() ?: return Result.success(null)
        // A failed range lookup is returned as this result's failure. A range that is found but
        // null gets the default name.
        return rangeRepository.getRange(session.rangeId).map { range ->
            val rangeName = range?.name ?: "Driving range"
            SessionInfo(
                session.startTime,
                rangeName,
                ShotCounts(session.firstCount, session.secondCount, session.thirdCount, session.totalCount()),
            )
        }
    }

    /**
     * Each task runs in its own coroutine and reports its own error, so one failure does not stop
     * the others. They may finish in any order.
     */
    fun launchBackgroundTasks() {
        viewModelScope.launch { loadSummary() }
        viewModelScope.launch { loadMetrics() }
        viewModelScope.launch { loadProfileCounts() }
        viewModelScope.launch { loadTrip() }
        viewModelScope.launch { syncCoach() }
        viewModelScope.launch { checkShortcut() }
        viewModelScope.launch { refreshDisplaySettings() }
        // The flag is checked again on every refresh, so the assistant content loads only while it
        // is enabled.
        if (featureFlagManager.isEnabled("is_gwen_enabled")) {
            viewModelScope.launch { loadAccount() }
        }
    }

    /**
     * Saves a new handicap. Shows a short skill level overlay when the update
     * changed the profile's skill level.
     */
    suspend fun refreshSkillLevel(newSkill: BigDecimal) {
        overlay.emit(UpdatingOverlay)
        // With no stored profile id, nothing is saved and no error effect is sent.
        val profileId = userSession.store.getProfileId() ?: return
        // Read the skill level before saving, so it can be compared with the one the updated
        // profile returns.
        val previousSkillLevel = header.value.profile?.getSkillLevel()
        val result = userSession.updateHandicap(profileId, newSkill)
        val error = result.exceptionOrNull()
        // On failure the updating overlay is cleared, and the header keeps its previous profile.
        if (error != null) {
            sendEffect(ShowError(error))
            overlay.emit(NoOverlay)
            return
        }
        val profile = result.getOrNull()
        identifyProfile(tracker, profile)
        tracker.track(HandicapChangedEvent(newSkill))
        header.emit(header.value.copy(profile = profile))
        // A change counts when the two levels differ, including when either side is null. The
        // overlay then stays up for one second before it is cleared.
        if (previousSkillLevel != profile?.getSkillLevel()) {
            overlay.emit(SkillLevelChangedOverlay)
            delay(1000L)
        }
        overlay.emit(NoOverlay)
    }
}
