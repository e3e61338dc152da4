/*
 * Keeps the profile home screen's state and turns screen events into effects, overlays and
 * reloads. Eight separate flows each hold one part of the screen, and uiState combines them into
 * one PlayerProfileState. The loaders write into those flows from their own coroutines and report
 * failures as ShowErrorDialog effects. handleAction maps each navigation event to an effect, an
 * overlay change or a reload. Construction loads only the completion count and, if its flag is on,
 * the assistant content; stats, counts, the session card and the coach and bag refreshes wait for
 * launchBackgroundTasks.
 */
package app.profile3

import app.account.UserRepository
import app.profile3.HandicapDialogOKClick as HandicapChanged
import app.account.userEmail
import analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.assessment.AssessmentCombinedState
import app.coroutines.AssignmentRepository
import conversion.convertDistance
import conversion.convertSpeed
import conversion.toDurationPair
import app.course.StatsRepository
import app.course.UserClubRepository
import duration.PlayTimeUnit
import app.events3.ChangeHandicapEvent
import app.highlights.ConvertedHighlights
import app.model.HandicapSkill
import app.model.SkillLevelSkill
import app.progression.Progression
import assistant.AssistantService
import com.apollographql.apollo3.exception.ApolloException as StatsException
import app.remoteconfig.FeatureFlagManager
import app.ui7.addSkillInfoRows
import app.account.ProfileField
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.shots.flow.ViewModelBase
import app.tracking.TrackingEvent
import playerprofile.ClubClickListener
import playerprofile.EventItem
import playerprofile.OpenAllClubsEffect
import playerprofile.OpenAssessmentEffect
import playerprofile.OpenBagEffect
import playerprofile.OpenHandicapEffect
import playerprofile.OpenRangesEffect
import playerprofile.OpenSettingsEffect
import playerprofile.OpenSkillEffect
import playerprofile.OpenStatsEffect
import playerprofile.OverlayDialog
import playerprofile.OverlayError
import playerprofile.OverlayLoading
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
    private val coachRepository: AssignmentRepository,
    /** The back end's base URL (the manifest's base_url), which the profile's public link starts with. */
    private val baseUrl: String,
) : ViewModelBase<PlayerProfileState, ProfileNavigationEvent, ProfileNavigationAction>() {

    /**
     * Each of these flows is written only by its own loader or action, and uiState reads all of
     * them, so a single emit here updates the whole screen state.
     */
    private val overlay: MutableStateFlow<OverlayState>
    private val header: MutableStateFlow<HeaderInformation>
    private val displaySettings: MutableStateFlow<CompleteProfileInformation>
    private val sessionCard: MutableStateFlow<RecapState>
    private val stats: MutableStateFlow<ConvertedHighlights>
    private val summary: MutableStateFlow<AssessmentCombinedState>
    private val assistant: MutableStateFlow<ProgressionState>
    /**
     * Built last in init because its initial value reads the current value of every other flow,
     * including coach.
     */
    private val uiState: StateFlow<PlayerProfileState>

    init {
        // EventItem is the resting overlay value that dismissal, failed updates and finished
        // handicap saves all return to.
        overlay = MutableStateFlow<OverlayState>(EventItem)
        // The bag shortcut's club count follows the cached clubs while its flag is on.
        val extras = if (featureFlagManager.isEnabled("my_bag_shortcut_enabled")) {
            // Each cached club list becomes its size, so an empty bag shows a count of zero rather
            // than hiding the shortcut.
            profileRepository.observeClubs().map { MyBagShortcutState(it.size) }
        } else {
            // flowOf(null) still emits once, so the combine below produces a header while the flag
            // is off; the flag is read only here, at construction.
            flowOf(null)
        }
        val store = userSession.userCache
        // A missing stored name becomes an empty string.
        val name = store.prefs.getString("profile_name", null) ?: ""
        // Ranges visited and total shots start at zero until loadProfileCounts replaces them.
        header = MutableStateFlow(HeaderInformation(name, store.skill, 0, 0, null))
        // The shortcut state always overwrites the header's own field, so later header.copy calls
        // need not carry it.
        val headerWithExtras = combine(header, extras) { current, value -> current.copy(myBagShortcutState = value) }
        displaySettings = MutableStateFlow(completion())
        sessionCard = MutableStateFlow<RecapState>(RecapState.NONE)
        // Placeholder zeros carry the user's current units until loadMetrics emits the converted
        // values.
        stats = MutableStateFlow(
            ConvertedHighlights(
                Pair(0, userSession.getDistanceType()),
                Pair(0, userSession.getSpeedUnit()),
                null,
                0,
                0,
                Pair(0, PlayTimeUnit.MINUTES),
            )
        )
        // Null assessment content until loadSummary succeeds.
        summary = MutableStateFlow(AssessmentCombinedState(null, userSession.getDistanceType()))
        assistant = MutableStateFlow(ProgressionState(Progression("", null)))

        // The coach badge is set when at least one assignment has never been viewed; an empty list
        // gives false.
        val coachUpdates = coachRepository.assignments.map { list -> list.any { it.lastViewed == null } }
        // The preference and flags are read again on each assignment emission, so they stay
        // current with the stored values.
        val coachFlags = coachUpdates.map { hasCoach ->
            MenuState(
                !store.prefs.getBoolean("receive_communications_opened", false),
                featureFlagManager.isEnabled("is_coach_enabled"),
                hasCoach,
                featureFlagManager.isEnabled("community_enabled"),
            )
        }
        // The same values read once for the initial menu, in which the coach badge is false until
        // assignments arrive.
        val showCommunicationsBadge = !store.prefs.getBoolean("receive_communications_opened", false)
        val showCoach = featureFlagManager.isEnabled("is_coach_enabled")
        // The share item (the community's public profile) shows with the community: the first commit's
        // FlowDispatcher case 9, this view model's menu map (ProfileFlowCollector variant 1).
        val showShare = featureFlagManager.isEnabled("community_enabled")
        // Eager sharing keeps coach.value current, which the initial value of uiState below needs.
        val coach = coachFlags.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            MenuState(showCommunicationsBadge, showCoach, false, showShare),
        )

        // The eight-flow combine hands values back as an array, so the casts depend on the flows
        // being listed in the PlayerProfileState constructor's order.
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
            PlayerProfileState(
                values[0] as OverlayState,
                values[1] as HeaderInformation,
                values[2] as CompleteProfileInformation,
                values[3] as RecapState,
                values[4] as ConvertedHighlights,
                values[5] as AssessmentCombinedState,
                values[6] as MenuState,
                values[7] as ProgressionState,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            PlayerProfileState(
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
        // Recomputes the completion count once construction is done.
        viewModelScope.launch { refreshDisplaySettings() }
        if (featureFlagManager.isEnabled("is_gwen_enabled")) {
            viewModelScope.launch { loadAccount() }
        }
    }

    /**
     * The base class exposes the combined state through this getter.
     */
    override val state: StateFlow<PlayerProfileState> get() = uiState

    override suspend fun handleAction(action: ProfileNavigationEvent) {
        when (val profileEvent = action) {
            SettingsClicked -> sendEffect(OpenSettingsEffect)
            // A handicap opens the handicap dialog in place of navigation. A missing skill leads
            // to setup.
            ProfileClicked -> when (val profile = uiState.value.headerInformation.skill) {
                null -> sendEffect(OpenSkillEffect)
                is SkillLevelSkill -> sendEffect(GoToEditSkillLevelScreen(profile))
                is HandicapSkill -> overlay.emit(SetHandicapDialog(profile))
            }
            // Dismissing any overlay sets it back to the resting EventItem.
            OverlayDismissed -> overlay.emit(EventItem)
            is HandicapChanged -> refreshSkillLevel(profileEvent.handicap)
            RefreshRequested -> launchBackgroundTasks()
            // Only a loaded session opens the ranges screen; the placeholder states ignore the
            // click.
            RangeSessionClicked -> when (uiState.value.sessionRecap) {
                is Data -> sendEffect(OpenRangesEffect)
                RecapState.HIDDEN, RecapState.NONE -> Unit
            }
            StatsClicked -> sendEffect(OpenStatsEffect)
            SummaryInfoClicked -> {
                // Reads the assessment part of the current combined state.
                val content = uiState.value.assessmentInformation.assessmentInformationViewState
                // The cut-off is strictly below -10.0: an average of -12.5 picks
                // ClubClickListener, while exactly -10.0 or missing content picks OverlayDialog.
                overlay.emit(
                    if (content != null && content.avgPerformanceHcp < -10.0) ClubClickListener else OverlayDialog
                )
            }
            HistoryClicked -> sendEffect(OpenAllClubsEffect)
            SessionsClicked -> sendEffect(OpenAssessmentEffect)
            CoachClicked -> {
                // The tracking event is sent before the navigation effect.
                tracker.track(TrackingEvent(4))
                sendEffect(OpenHandicapEffect)
            }
            PublicProfileClicked -> {
                val userId = userSession.userCache.getId()
                // baseUrl is joined with no separator, so it must end with its own slash; a user
                // id of 42 gives the base followed by app/user?userid=42.
                val url = "${baseUrl}app/user?userid=$userId"
                sendEffect(ShareProfile(url))
            }
            MyBagClicked -> {
                tracker.track(TrackingEvent(7))
                // The redesigned club list flag is read on each click, so it can switch targets
                // without a new view model.
                sendEffect(
                    if (featureFlagManager.isEnabled("my_bag_redesigned_club_list_enabled")) {
                        GoToMyBag.INSTANCE
                    } else {
                        OpenBagEffect
                    }
                )
            }
        }
    }

    /** The handicap dialog's answer (PlayerProfileFragment hears it): a new handicap is saved. */
    fun onEnterHandicapResult(result: Any?) {
        // Any other result, including null, just dismisses the overlay.
        onAction(if (result is app.dialog.handicap.UpdateHandicap) HandicapChanged(result.handicap) else OverlayDismissed)
    }

    /**
     * Dispatches CoachClicked, so it tracks and opens the handicap effect.
     */
    suspend fun onTapSetupHelp() = handleAction(CoachClicked)

    suspend fun onTapFavoriteBadge() = handleAction(SettingsClicked)

    /**
     * Dispatches PublicProfileClicked, which shares the public profile link.
     */
    suspend fun onTapCoachButton() = handleAction(PublicProfileClicked)

    suspend fun loadUserSettings() = refreshDisplaySettings()

    private suspend fun loadSummary() {
        // On failure the summary keeps its last value and an error dialog effect is sent.
        val result = profileRepository.refreshStats()
        val error = result.exceptionOrNull()
        if (error == null) {
            summary.emit(AssessmentCombinedState(result.getOrNull(), userSession.getDistanceType()))
        } else {
            sendEffect(ShowErrorDialog(error))
        }
    }

    /**
     * Loads golfer stats and converts them to the user's distance and speed units.
     */
    private suspend fun loadMetrics() {
        // On failure the previous stats stay on screen.
        val result = profileRepository.fetchAverages()
        val error = result.exceptionOrNull()
        if (error == null) {
            val data = result.getOrThrow()
            val distanceType = userSession.getDistanceType()
            val speedUnit = userSession.getSpeedUnit()
            // A missing longest shot counts as 0.0; converted values are rounded, so 231.6 in the
            // user's unit shows as 232.
            val distance = convertDistance(distanceType, data.longestShot ?: 0.0).roundToInt()
            val speed = convertSpeed(speedUnit, data.topBallSpeed).roundToInt()
            // A top club speed of zero or less gives no pair at all, rather than a zero speed.
            val topSpeed = data.topClubSpeed.takeIf { it > 0.0 }?.let { convertSpeed(speedUnit, it).roundToInt() }
            stats.emit(
                ConvertedHighlights(
                    Pair(distance, distanceType),
                    Pair(speed, speedUnit),
                    topSpeed?.let { Pair(it, speedUnit) },
                    data.totalShots,
                    data.rangeVisits,
                    toDurationPair(data.totalDurationMinutes),
                )
            )
        } else {
            sendEffect(ShowErrorDialog(error))
        }
    }

    private suspend fun loadProfileCounts() {
        val result = profileRepository.fetchRoundScores()
        val error = result.exceptionOrNull()
        if (error == null) {
            // The pair's first value becomes ranges visited and the second total shots, each
            // narrowed with toInt.
            val (first, second) = result.getOrThrow()
            header.emit(
                header.value.copy(
                    skill = userSession.userCache.skill,
                    rangesVisited = first.toInt(),
                    totalShots = second.toInt(),
                )
            )
        } else {
            sendEffect(ShowErrorDialog(error))
        }
    }

    /**
     * Loads the most recent range session into the session card.
     */
    private suspend fun loadTrip() {
        // Goes through loadProfileSummary, so a failed range lookup also reaches the error dialog
        // here.
        val result = loadProfileSummary()
        val error = result.exceptionOrNull()
        if (error == null) {
            // A successful result with no session shows the NONE placeholder, never HIDDEN.
            sessionCard.emit(result.getOrNull() ?: RecapState.NONE)
        } else {
            sendEffect(ShowErrorDialog(error))
        }
    }

    private suspend fun loadAccount() {
        try {
            // Two separate AssistantService instances fetch the token and then the content with
            // it.
            val token = AssistantService().fetchToken()
            val content = AssistantService().fetchContent(token)
            assistant.emit(ProgressionState(content))
        } catch (exception: StatsException) {
            // Only StatsException becomes an error effect; other exceptions are not caught here.
            sendEffect(ShowErrorDialog(exception))
        }
    }

    private suspend fun syncCoach() {
        // Any exception thrown by the refresh becomes an error dialog; success sends nothing,
        // because assignments reach the screen through coachUpdates.
        val result = runCatching { coachRepository.refresh() }
        val error = result.exceptionOrNull()
        if (error != null) {
            sendEffect(ShowErrorDialog(error))
        }
    }

    private suspend fun checkShortcut() {
        // With the flag off the block does nothing and succeeds, so no effect is sent.
        val result = runCatching {
            if (featureFlagManager.isEnabled("my_bag_shortcut_enabled")) {
                profileRepository.refreshUserClubs()
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            sendEffect(ShowErrorDialog(error))
        }
    }

    private suspend fun refreshDisplaySettings() {
        // Counts the filled profile fields again, for example five fields with three filled gives
        // a completion of three of five.
        displaySettings.emit(completion())
    }

    /** The profile's steps (the fields a complete profile holds) and how many of them are filled. */
    private fun completion() = CompleteProfileInformation(ProfileField.entries.size, userSession.getProfileFields().size)

    /**
     * Loads the latest session together with its range name.
     * Succeeds with null when there is no session yet.
     */
    internal suspend fun loadProfileSummary(): Result<Data?> {
        // A failed session fetch is passed on unchanged, without a range lookup.
        val sessionResult = profileRepository.fetchSessionRecap()
        val error = sessionResult.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }
        // No session means success with null, which loadTrip shows as NONE.
        val session = sessionResult.getOrNull() ?: return Result.success(null)
        // A failed range lookup stays a failure through map; a found session with an unknown range
        // still succeeds.
        return rangeRepository.getClubById(session.internalRangeId).map { range ->
            val rangeName = range?.name ?: "Driving range"
            // An unknown range falls back to the fixed name above.
            Data(session.startedOn.toOffsetDateTime(), rangeName, session.tracedShots, session.modesPlayed)
        }
    }

    /**
     * Each loader runs in its own coroutine, so they finish in any order, one failure does not
     * stop the others, and several failures can send several error effects.
     */
    fun launchBackgroundTasks() {
        viewModelScope.launch { loadSummary() }
        viewModelScope.launch { loadMetrics() }
        viewModelScope.launch { loadProfileCounts() }
        viewModelScope.launch { loadTrip() }
        viewModelScope.launch { syncCoach() }
        viewModelScope.launch { checkShortcut() }
        viewModelScope.launch { refreshDisplaySettings() }
        if (featureFlagManager.isEnabled("is_gwen_enabled")) {
            viewModelScope.launch { loadAccount() }
        }
    }

    /**
     * Saves a new handicap. Shows a short skill level overlay when the update
     * changed the profile's skill level.
     */
    suspend fun refreshSkillLevel(newSkill: BigDecimal) {
        // The loading overlay goes up before any work, so every exit below must emit EventItem.
        overlay.emit(OverlayLoading)
        // With no stored e-mail, nothing is saved and no error effect is sent.
        val email = userSession.userCache.userEmail ?: return overlay.emit(EventItem)
        // Captured before the update so the new level can be compared with the old one.
        val previousSkillLevel = header.value.skill?.skillLevel
        val result = userSession.updateSkillLevel(email, newSkill)
        val error = result.exceptionOrNull()
        if (error != null) {
            sendEffect(ShowErrorDialog(error))
            overlay.emit(EventItem)
            return
        }
        val profile = result.getOrNull()
        // The returned profile is recorded in analytics before the handicap change event.
        tracker.addSkillInfoRows(profile)
        tracker.track(ChangeHandicapEvent(newSkill))
        header.emit(header.value.copy(skill = profile))
        // A change counts when the two levels differ, including when either side is null. The
        // page's skill-level overlay (OverlayError) then stays up for one second before it is cleared.
        if (previousSkillLevel != profile?.skillLevel) {
            // For example, a previous level of null and a new non-null level differ, so the
            // overlay shows; null on both sides skips the pause.
            overlay.emit(OverlayError)
            delay(1000L)
        }
        // Reached on every successful path, so the overlay always ends at the resting value.
        overlay.emit(EventItem)
    }
}
