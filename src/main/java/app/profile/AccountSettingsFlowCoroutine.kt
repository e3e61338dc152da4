/*
 * Collects the view model's events into a type 1 collector, suspending until the flow ends or the
 * launching scope is cancelled.
 */
package app.profile

import com.dralatia.library.view.fragments.profile.AccountSettingsFragment
import kotlinx.coroutines.CoroutineScope

public class AccountSettingsFlowCoroutine(
    private val fragment: AccountSettingsFragment,
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.events.collect(AccountSettingsEventCollector(fragment, 1))
    }
}
