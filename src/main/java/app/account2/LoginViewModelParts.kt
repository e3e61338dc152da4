package app.account2

import androidx.lifecycle.viewModelScope
import app.map.AccessTokenReceived
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/*
 * What LoginViewModel (the GDO page's view model) and its callers name and no file declares: the
 * GDO page's web sign-in (GDOLayout's events, which GdoEventsCollector hands to the view model's
 * dispatcher), and the Keycloak pieces it shares with the start page (KeycloakAuthRequests, the
 * app-auth result), under the names it calls them by.
 */

/**
 * Takes the GDO sign-in page's events: a received token signs in with it (AuthFlowCoroutine, on the
 * view model's scope); an event without a token or an HTTP error starts nothing.
 */
val LoginViewModel.dispatcher: FlowCollector<Any?>
    get() = FlowCollector { event ->
        val token = (event as? AccessTokenReceived)?.token ?: return@FlowCollector
        viewModelScope.launch { AuthFlowCoroutine(this@dispatcher, token)(this) }
    }

/** [ViewModelBase.sendEffect] under the name LoginViewModel calls it. */
suspend fun <E> ViewModelBase<*, *, E>.sendEvent(effect: E) = sendEffect(effect)

/** The flag holder's target under the name LoginViewModel reads it by. */
val FeatureFlagHolder.value get() = target

