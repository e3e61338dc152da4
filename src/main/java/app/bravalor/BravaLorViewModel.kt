/*
 * Holds the clubs screen state. It loads the user's clubs from the stats repository, turns each
 * emitted list into a ClubsLoaded state in mutableState, and reports sync failures through a
 * buffered error channel. The init block counts a visit in preferences and then starts three
 * coroutines in viewModelScope, so all of them stop when the ViewModel is cleared.
 */
package app.bravalor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics3.AnalyticsTracker
import app.account.UserRepository
import app.config.sync.InitialDataSaver
import app.core3.ModuleBindings
import app.events3.ScreenActionEvent
import app.course.StatsRepository
import app.wifi.PrefsWriter
import com.dralatia.library.view.model.Club
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BravaLorViewModel(
    val repository: StatsRepository,
    val settings: UserRepository,
    bindings: ModuleBindings,
    val tracker: AnalyticsTracker,
) : ViewModel() {

    val updatesFlow = Channel<ClubSelection>(Channel.BUFFERED).receiveAsFlow()
    val errorChannel = Channel<ErrorResult>(Channel.BUFFERED)
    val errorFlow = errorChannel.receiveAsFlow()

    /**
     * Starts as ClubsLoading until the first club list arrives; state exposes this same mutable
     * object.
     */
    val mutableState = MutableStateFlow<BravaLorState>(ClubsLoading)
    val state = mutableState

    init {
        val delegateTask: InitialDataSaver = bindings.services.serviceRepository().cache
        val prefs = delegateTask.preferences
        // This is a read-then-write increment: a missing key counts as 0, so the first visit
        // stores 1.
        val currentValue = prefs.getInt("visit_my_practice", 0)
        PrefsWriter.putValue(prefs, "visit_my_practice", currentValue + 1)

        viewModelScope.launch {
            loadPreferences()
        }
        viewModelScope.launch {
            collectClubs()
        }
        viewModelScope.launch {
            collectState()
        }
    }

    private suspend fun loadPreferences() {
        repository.refreshUserClubs()
    }

    private suspend fun collectClubs() {
        repository.observeClubs().collect(ViewModelStateCollector(this, 0))
    }

    private suspend fun collectState() {
        updatesFlow.collect(ViewModelStateCollector(this, 1))
    }

    fun selectClub(club: Club) {
        viewModelScope.launch {
            // On success only an analytics event is tracked. A failure goes to errorChannel, whose
            // BUFFERED capacity means send suspends only when the buffer is full.
            val result = repository.syncClub(club)
            val error = result.exceptionOrNull()
            if (error == null) {
                tracker.track(ScreenActionEvent(18))
            } else {
                errorChannel.send(ErrorResult(error))
            }
        }
    }

    fun saveClubs(clubs: ArrayList<Club>) {
        viewModelScope.launch {
            repository.updateUserClubs(clubs)
        }
    }
}
