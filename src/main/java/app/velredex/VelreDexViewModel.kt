package app.velredex

import app.data.EventRepository
import app.event3.RangeEvent2
import app.eventdetail.CourseLookup
import app.eventjoin.findListedEvent
import app.leaderboard3.CategoryTeeResolver
import app.model.Tee
import app.shots.flow.ViewModelBase
import com.dralatia.library.enums.GameMode
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import gamesetup.EventGameSetupEffect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

/**
 * The game setup page of an event (VelreDexFragment, which names it EventGameSetupViewModel): the
 * event's game mode, its course with the mode's configuration, the tees of its leaderboard
 * categories and its rules, as the back end lists the event. A failed load shows the error and
 * keeps the last setup; a reset empties the page.
 */
class VelreDexViewModel(
    private val eventRepository: EventRepository,
    val courseRepository: CourseLookup,
    private val teeResolver: CategoryTeeResolver,
) : ViewModelBase<VelreDexState, VelreDexIntent, EventGameSetupEffect>() {

    private val mutableState = MutableStateFlow(EMPTY)
    override val state: StateFlow<VelreDexState> = mutableState.asStateFlow()

    /** Loads the setup of the event the page was opened for. */
    suspend fun initialize(args: VelreDexFragmentArgs) = handleAction(SetConfiguration(args.eventId))

    override suspend fun handleAction(action: VelreDexIntent) {
        when (action) {
            is SetConfiguration -> flow { emit(eventRepository.findListedEvent(action.eventId).getOrThrow()) }
                .transform { GameSetupStateMapper(this, this@VelreDexViewModel).emit(it) }
                .catch { sendEffect(EventGameSetupEffect.ShowError(it)) }
                .collect { mutableState.value = it }
            Listener -> mutableState.value = EMPTY
        }
    }

    /**
     * Each tee of the event's course or configuration with the leaderboard categories played from it;
     * none for a mode without tees or an event without categories, and an empty map (the categories
     * are invalid) when a category's tee is not among the course's.
     */
    suspend fun getTeeAndCategoryList(event: RangeEvent2): Map<Tee, List<LeaderboardCategory>>? {
        val tees = teeResolver.resolveTeeMap(event)
        if (event.gameMode !in TEE_MODES || tees.isEmpty()) return null
        if (tees.values.any { it == null }) return emptyMap()
        return tees.entries.groupBy({ it.value!! }, { it.key })
    }

    private companion object {
        val EMPTY = VelreDexState(null, null, null, null)
        val TEE_MODES = setOf(GameMode.VIRTUAL_GOLF, GameMode.ASSESSMENT, GameMode.DRIVING_CHALLENGE)
    }
}
