/*
 * Feeds the link layout's event flow into a type 0 collector. The binding is read when the
 * coroutine starts, and if it is null the coroutine returns at once without collecting.
 */
package app.profile

import com.dralatia.library.view.fragments.profile.AccountSettingsFragment
import com.dralatia.library.view.fragments.profile.binding
import kotlinx.coroutines.CoroutineScope

public class AccountSettingsGdoEventsCoroutine(
    private val fragment: AccountSettingsFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val binding = fragment.binding
        if (binding != null) {
            binding.gdoLayout.eventsFlow.collect(AccountSettingsEventCollector(fragment, 0))
        }
    }
}
