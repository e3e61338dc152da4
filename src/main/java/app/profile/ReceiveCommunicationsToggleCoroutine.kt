/*
 * Disables the toggle switch, then sends UpdateAcceptEmailMarketing with the state captured at
 * construction.
 */
package app.profile

import app.account3.UpdateAcceptEmailMarketing
import app.databinding.SwitchRowBinding
import com.dralatia.library.view.fragments.profile.ReceiveCommunicationsFragment
import kotlinx.coroutines.CoroutineScope

public class ReceiveCommunicationsToggleCoroutine(
    private val fragment: ReceiveCommunicationsFragment,
    private val isOn: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val binding: SwitchRowBinding? = fragment.binding
        // Disabling comes first so the switch cannot be flipped again while the update is sent.
        // Nothing here re-enables it, and the intent is still sent when there is no binding.
        binding?.toggleSwitch?.setEnabled(false)
        val action = UpdateAcceptEmailMarketing(isOn)
        fragment.sendIntent(action)
    }
}
