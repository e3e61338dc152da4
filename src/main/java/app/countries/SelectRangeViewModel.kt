/*
 * Drives the range picker screen by keeping each user input in its own StateFlow and combining
 * them with the loaded ranges through RangeFilterLambda. A refresh runs the use case and stores
 * its load state, which the data source groups by country before filtering. Intents update those
 * flows, trigger a refresh or emit one-off effects, and errors from loading or grouping are
 * emitted as ServiceContainer effects.
 */
package app.countries

import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.country2.CountryCode
import app.data.EventRepository
import app.events.RangeLookupInput
import app.shots.flow.ViewModelBase
import app.wifi.putValue as putString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class SelectRangeViewModel(
    private val dataSource: DataSource,
    private val mapper: CountryMapper,
    private val useCase: UseCase<EventsLoadState>,
    private val eventRepository: EventRepository,
    val countryStore: UserRepository
) : ViewModelBase<TaggedPayload, CountryIntent, CountryEffect>() {

    private val loadingState = MutableStateFlow(false)
    private val searchTextState = MutableStateFlow("")
    private val selectedCountryState = MutableStateFlow<CountryCode?>(null)
    private val activeEventsState = MutableStateFlow<ActiveEventFilter>(ActiveEventFilter.ActiveEvents)
    /**
     * Stays null until the first successful refresh, and filterNotNull downstream keeps the screen
     * on its initial state until then.
     */
    private val rangeLoadState = MutableStateFlow<EventsLoadState?>(null)
    /**
     * A failed grouping yields null, which is dropped below, so the screen keeps the last country
     * list instead of clearing it.
     */
    private val rangeCountriesState = rangeLoadState.filterNotNull().map { loadState ->
        loadEvents(loadState)
    }

    /**
     * combine emits only after every source has emitted once, so the initial state with null
     * rangeGroups holds until a load and its grouping both succeed; Lazily starts collecting at
     * the first subscriber.
     */
    private val rangeFlows = combine(
        selectedCountryState,
        searchTextState,
        activeEventsState,
        rangeLoadState.filterNotNull(),
        rangeCountriesState.filterNotNull(),
        RangeFilterLambda(this)
    ).stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        SelectRangeViewState(
            filter = SelectRangeFilter(
                country = null,
                search = "",
                activeEvents = ActiveEventFilter.ActiveEvents
            ),
            rangeGroups = null,
            showFindRangesNearMe = false
        )
    )
    /**
     * Pairs the view state with the loading flag, starting from the initial value rangeFlows held
     * at construction.
     */
    override val state = combine(rangeFlows, loadingState) { viewState, loading -> TaggedPayload(viewState, loading) }
        .stateIn(viewModelScope, SharingStarted.Lazily, TaggedPayload(rangeFlows.value, false))

    init {
        viewModelScope.launch {
            rangeLoadState.value?.let { loadState ->
                when (loadState) {
                    is LoadedEvents -> MenuState(
                        loadState.events
                    )
                    EventsLoadState.NoCountryState -> CountryEffectType.Cleared
                    is EventsLoadState.IdleLoadState -> null
                }
            }?.let { effect ->
                emit(effect)
            }
        }
    }

    private suspend fun loadEvents(loadState: EventsLoadState) =
        dataSource.groupByCountry(RangeLookupInput(loadState.toLatLng()))
            .onFailure {
                emit(ServiceContainer(it))
            }.getOrNull()

    override suspend fun handleAction(intent: CountryIntent) {
        when (intent) {
            CountryIntentType.Load -> rangeLoadState.value?.let { loadState ->
                when (loadState) {
                    is LoadedEvents -> MenuState(loadState.events)
                    EventsLoadState.NoCountryState -> CountryEffectType.Cleared
                    is EventsLoadState.IdleLoadState -> null
                }
            }?.let { effect -> emit(effect) }
            CountryIntentType.Refresh -> {
                PageLoader(selectedCountryState.value?.code).let {
                    emit(it)
                }
            }
            is SelectRangeIntent -> {
                eventRepository.preferencesHolder.preferences.putString("EVENT_RANGE_ID", intent.range.id)
                emit(CountryEffectType.Failed)
            }
            is SearchIntent -> searchTextState.value = intent.search
            is SelectCountryIntent -> selectedCountryState.value = intent.code?.let { CountryCode(it) }
            // Search and Clear both reload from the use case, while text, country and event filter
            // change only through their own intents.
            CountryIntentType.Search, CountryIntentType.Clear -> refreshEventState()
            CountryIntentType.Select -> emit(CountryEffectType.Loaded)
            is ActiveEventsIntent -> activeEventsState.value = intent.filter
        }
    }

    /**
     * The loading flag is cleared after both outcomes, and a load state equal to the current one
     * is not re-emitted by the StateFlow, so grouping does not rerun.
     */
    private suspend fun refreshEventState() {
        loadingState.emit(true)
        useCase().onFailure {
            emit(ServiceContainer(it))
        }.onSuccess {
            rangeLoadState.emit(it)
        }
        loadingState.emit(false)
    }
}
