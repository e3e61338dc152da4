/*
 * Sends the shared IdleStateSingleton instance to the receive-communications fragment, so every
 * launch dispatches the same object.
 */
package app.profile

import app.account3.IdleStateSingleton
import com.dralatia.library.view.fragments.profile.ReceiveCommunicationsFragment
import kotlinx.coroutines.CoroutineScope

public class ReceiveCommunicationsLoadCoroutine(
    private val fragment: ReceiveCommunicationsFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.sendIntent(IdleStateSingleton.instance)
    }
}
