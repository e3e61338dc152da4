/*
 * Exposes the session recap as a StateFlow whose only source is one run of LoadRecapContinuation;
 * the view model accepts no actions.
 */
package app.recap

import app.account.UserRepository
import app.mvi.Callback
import androidx.lifecycle.viewModelScope
import app.recap.RecapDispatcher as Dispatcher
import date.DateService
import app.remoteconfig.FeatureFlagManager
import app.mvi.UiEffect
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import app.shots.flow.ViewModelBase

class RecapViewModel(val sessionSource: UserRepository, val repository: Dispatcher,
    val dateService: DateService,
    val featureFlagManager: FeatureFlagManager
) : ViewModelBase<BaseStateHolder, Callback, UiEffect>() {
    /**
     * Eagerly starts the load in viewModelScope as soon as the view model is built; ConfigStore is
     * the value held until the load emits its one state.
     */
    override val state: StateFlow<BaseStateHolder> = flow(LoadRecapContinuation(this)).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ConfigStore
    )

    // No action is accepted; any non-null one fails the cast.
    override suspend fun handleAction(stateHolder: Callback) {
        if (stateHolder != null) throw ClassCastException()
        return Unit
    }
}
