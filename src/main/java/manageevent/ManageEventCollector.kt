package manageevent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dralatia.library.event.registration.manage.ManageEventRegistrationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The manage-registration screen's work while its view lives: it loads the event of the screen's
 * argument, then, while the view is started, hands each state to showMessage (the overlay) and each
 * effect to handleEffect. [continuation] is the decompiled lambda's, which its callers pass null.
 */
class ManageEventCollector(
    private val fragment: ManageEventRegistrationFragment,
    private val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.load(fragment.args.eventId)
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { viewModel.effects.collect { fragment.handleEffect(it) } }
            viewModel.state.collect { fragment.showMessage(it) }
        }
    }
}
