/*
 * Builds the screen state for one user by joining that user's progress stream with an optional
 * community value. The user id comes from saved arguments, and progress arrives from
 * observeProgress. Community values are pushed into eventFlow by collectCommunity, or as a single
 * null at start when the feature flag is off. Events trigger reloads, follows or back navigation.
 */
package app.angrybirds.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.community.CommunityRepository as ModuleBindings
import app.remoteconfig.FeatureFlagManager
import app.angrybirds.viewmodel.UiStateViewModel as ViewModelBase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AngryBirdsViewModel(
    savedStateHandle: SavedStateHandle,
    private val progressRepository: ModuleBindings,
    private val featureFlagManager: FeatureFlagManager,
    private val scoreboardRepository: UserRepository
) : ViewModelBase<AngryBirdsScreenState, Callback>() {

    /**
     * Construction fails if the userId argument is absent or stored as null, so the rest of the
     * class can treat it as non-null.
     */
    private val userId: String = run {
        if (!savedStateHandle.contains("userId")) {
            throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
        }
        savedStateHandle.get<String>("userId")
            ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
    }
    private val userSession = ClubItem(userId)
    private val eventFlow = MutableSharedFlow<Any?>()

    /**
     * combine emits only after both sources have emitted once, so the initial state stays until a
     * community value (possibly null) and a progress value both exist. Each later emission from
     * either side rebuilds the state.
     */
    override val uiState: StateFlow<AngryBirdsScreenState> = combine(
        eventFlow,
        flow { emitAll(progressRepository.observeProgress(userSession.userId)) }
    ) { community, progress ->
        progress.toScreenState(community)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = AngryBirdsScreenState("", 0, 0, false, null, null)
    )

    init {
        // With the flag off, collectCommunity never emits, so this single null is what lets
        // combine produce states at all.
        if (!featureFlagManager.isEnabled("community_enabled")) {
            viewModelScope.launch {
                eventFlow.emit(null)
            }
        }
        viewModelScope.launch {
            loadScoreboard()
        }
    }

    override suspend fun handleEvent(event: Callback) {
        return when (event) {
            Callback.LoadScoreboard -> loadScoreboard()
            Callback.Nothing -> Unit
            // Back sends a one-off navigation effect instead of changing the state.
            ProfileIntent.ClickBack -> sendEffect(ProfileEffect.NavigateBack)
            ProfileIntent.ClickFollow -> follow()
        }
    }

    /** The back end's follow toggles: a followed player is unfollowed. The page then loads again. */
    private suspend fun follow() {
        progressRepository.follow(userSession.userId)
        loadScoreboard()
    }

    private suspend fun loadScoreboard() {
        // The fetch result is not used here, because the screen receives data only through the
        // observed progress flow. The community value is emitted after the fetch completes.
        progressRepository.dataSource.fetchResponseData(userSession.userId)
        collectCommunity()
    }

    private suspend fun collectCommunity() {
        if (!featureFlagManager.isEnabled("community_enabled")) {
            return
        }
        eventFlow.emit(progressRepository.checkFieldInUse(userSession.userId))
    }
}
