package app.account3

import app.account.UserRepository
import app.dralatia.mappers.EmailMarketingOption
import app.mvi.UiEffect
import app.shots.flow.ViewModelBase
import app.wifi.putValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's choice of marketing e-mail (the receive-communications page): [IdleStateSingleton]
 * loads it from the back end (and marks the page opened), [UpdateAcceptEmailMarketing] stores a new one there. Until the
 * first answer the state is [DoneStateSingleton], which the page does not render.
 */
class MarketingEmailsViewModel(private val repository: UserRepository) :
    ViewModelBase<IdleStateMarker, UpdateStateMarker, UiEffect>() {

    private val stateFlow = MutableStateFlow<IdleStateMarker>(DoneStateSingleton.instance)
    override val state: StateFlow<IdleStateMarker> = stateFlow

    override suspend fun handleAction(action: UpdateStateMarker) {
        when (action) {
            is UpdateAcceptEmailMarketing -> updateMarketingEmails(action.accepts)
            else -> {
                // The page is open: the settings' communications row and the profile's prompt, which ask until then, stop.
                repository.userCache.prefs.putValue("receive_communications_opened", true)
                refreshAcceptance()
            }
        }
    }

    suspend fun refreshAcceptance() {
        val id = repository.userCache.getId() ?: return
        runCatching { repository.loadUser(id) }
            .onSuccess { stateFlow.value = IdleState(it.acceptsEmailMarketing == EmailMarketingOption.ACCEPT) }
    }

    /** The back end's preferences call takes the choice as its last value (1 accept, 2 decline). */
    suspend fun updateMarketingEmails(accepts: Boolean) {
        val option = if (accepts) EmailMarketingOption.ACCEPT else EmailMarketingOption.DECLINE
        repository.setUserPreferences(null, null, null, option.value)
        refreshAcceptance()
    }
}
