package app.shots.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base of the MVI view models: the screen collects [state] and [effects], and sends its intents
 * (an [app.mvi.Callback]) through [intents] or [onAction]; each one reaches [handleAction] in
 * turn, on viewModelScope.
 */
abstract class ViewModelBase<S, I, E> : ViewModel() {

    abstract val state: StateFlow<S>

    val intents: Channel<I> = Channel(Channel.UNLIMITED)

    private val effectChannel = Channel<E>(Channel.UNLIMITED)

    /** Each effect is delivered once, to one collector. */
    val effects: Flow<E> = effectChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            for (intent in intents) handleAction(intent)
        }
    }

    abstract suspend fun handleAction(action: I)

    fun onAction(action: I) {
        intents.trySend(action)
    }

    suspend fun sendEffect(effect: E) {
        effectChannel.send(effect)
    }

    /** [onAction] under the name some screens call it. */
    fun dispatch(action: I) = onAction(action)

    /** [sendEffect] under the name some view models call it. */
    suspend fun emitEffect(effect: E) = sendEffect(effect)

    /** [sendEffect] under the name the event details view model calls it. */
    suspend fun submitAndNotify(effect: E) = sendEffect(effect)

    /** [sendEffect] under the name the hole selector's view model calls it. */
    suspend fun process(effect: E) = sendEffect(effect)

    /** [sendEffect] under the name the current-password step's view model calls it. */
    suspend fun send(effect: E) = sendEffect(effect)
}
