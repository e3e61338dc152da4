/*
 * Runs the leaderboard category screen. Intents come in through handleAction, which either starts
 * loading an event's content in viewModelScope or turns the intent into a single effect: loading,
 * opening a category's results, or closing. Before navigating, a category tap reads the current
 * state and records two things for analytics: whether the category is one of the player's own and
 * whether the event has a host user. mapCategories turns domain categories, each paired with a
 * tee, into display state, folding gender and age group into one LeaderboardGroup.
 */
package app.leaderboard3

import androidx.lifecycle.viewModelScope
import analytics2.OpenLeaderboardCategoryEvent
import analytics3.AnalyticsTracker
import app.data.EventRepository
import app.model.Tee
import app.dralatia.mappers.LeaderboardGroup
import app.shots.flow.ViewModelBase
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import com.dralatia.library.feature.event.domain.models.LeaderboardGender
import com.dralatia.library.util.AgeGroup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LeaderboardViewModel(
    val repository: CategoryTeeResolver,
    val eventRepository: EventRepository,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModelBase<UiState, UiIntent, UiEffect>() {
    /**
     * Starts as ResetAction.instance. It is internal, so code in this module can write it, while
     * observers get it read-only through state.
     */
    internal val mutableState = MutableStateFlow<UiState>(ResetAction.instance)
    override val state: StateFlow<UiState>
        get() = mutableState

    /**
     * Each intent either launches work or sends one effect. LoadContent's launch returns at once,
     * so handleAction does not wait for the load to finish.
     */
    override suspend fun handleAction(intent: UiIntent) {
        when (intent) {
            is LoadContent ->
                viewModelScope.launch { loadEventCoroutine(this@LeaderboardViewModel, intent.eventId) }
            is HideAction ->
                sendEffect(ShowAction.loadingInstance)
            is OnLeaderboardTap -> {
                val reqResults = state.value
                // False until content has loaded, because only a ContentState carries
                // myCategories.
                val isMyCategory = reqResults is ContentState &&
                    reqResults.myCategories.any { it.id == intent.categoryId }
                // An event counts as private when it has a hostUserId. Any state that is not
                // content counts as not private.
                val isPrivate = state.value.let { it is ContentState && it.rangeEvent.hostUserId != null }

                // The analytics event is recorded before the navigation effect is sent.
                analyticsTracker.track(OpenLeaderboardCategoryEvent(isMyCategory, isPrivate))

                // The ids come from the intent rather than from state, so navigation works
                // whatever the current state is.
                sendEffect(GoToLeaderboardResults(intent.eventId, intent.categoryId))
            }
            CloseAction -> sendEffect(CloseScreen)
        }
    }

    companion object {
        /**
         * Keeps the input order. The ArrayList is sized up front to the input size.
         */
        internal fun mapCategories(categories: List<Pair<LeaderboardCategory, Tee?>>):
            ArrayList<LeaderboardCategoryState> = categories.mapTo(ArrayList(categories.size)) {
                val leaderboardCategory = it.first
                LeaderboardCategoryState(
                    id = leaderboardCategory.keyId,
                    name = leaderboardCategory.name,
                    leaderboardGroup = with(leaderboardCategory) {
                        // A null age group means all ages within that gender. For example, MALE
                        // with null gives MEN, and FEMALE with SENIOR gives SENIOR_LADIES. Any
                        // pair not listed falls back to ALL.
                        when (leaderboardGender to ageGroup) {
                            LeaderboardGender.ALL_GENDERS to AgeGroup.JUNIOR -> LeaderboardGroup.JUNIORS
                            LeaderboardGender.ALL_GENDERS to AgeGroup.SENIOR -> LeaderboardGroup.SENIORS
                            LeaderboardGender.ALL_GENDERS to AgeGroup.ADULT -> LeaderboardGroup.ADULTS
                            LeaderboardGender.ALL_GENDERS to null -> LeaderboardGroup.ALL

                            LeaderboardGender.MALE to AgeGroup.JUNIOR -> LeaderboardGroup.BOYS
                            LeaderboardGender.MALE to AgeGroup.SENIOR -> LeaderboardGroup.SENIOR_MEN
                            LeaderboardGender.MALE to AgeGroup.ADULT -> LeaderboardGroup.ADULT_MEN
                            LeaderboardGender.MALE to null -> LeaderboardGroup.MEN

                            LeaderboardGender.FEMALE to AgeGroup.JUNIOR -> LeaderboardGroup.GIRLS
                            LeaderboardGender.FEMALE to AgeGroup.SENIOR -> LeaderboardGroup.SENIOR_LADIES
                            LeaderboardGender.FEMALE to AgeGroup.ADULT -> LeaderboardGroup.ADULT_LADIES
                            LeaderboardGender.FEMALE to null -> LeaderboardGroup.LADIES
                            else -> LeaderboardGroup.ALL
                        }
                    },
                    skillLevel = leaderboardCategory.skillLevel,
                    teeType = it.second,
                )
            }
    }
}
