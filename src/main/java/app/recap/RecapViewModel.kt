package app.recap

import app.account.UserRepository
import action.Callback
import androidx.lifecycle.viewModelScope
import app.core3.Dispatcher
import date.DateService
import features.FeatureFlagManager
import app.shots.flow.ShotFetchCoroutine
import app.shots.flow.ViewModelBase

/**
 * Its state comes only from LoadRecapContinuation, which reads repository, dateService and
 * featureFlagManager from this instance when it runs.
 */
class RecapViewModel(val sessionSource: UserRepository, val repository: Dispatcher,
    val dateService: DateService,
    val featureFlagManager: FeatureFlagManager
) : ViewModelBase() {
    /**
     * The loader runs in viewModelScope, so it stops when the view model is cleared.
     */
    override val state: bi.f0_2<BaseStateHolder> = bi.r_2.A(
        Eb.u_2(LoadRecapContinuation(this)),
        viewModelScope,
        bi.m0_2.a,
        ConfigStore
    )

    // No action is accepted; any non-null one fails the cast.
    override fun onAction(stateHolder: Callback?, scope: ShotFetchCoroutine): Any {
        if (stateHolder != null) throw ClassCastException()
        return Unit
    }
}
