/*
 * Screen with one switch for marketing emails. onViewCreated launches a load coroutine and keeps
 * the switch disabled until render receives an IdleState. That state sets the switch to
 * acceptsEmailMarketing and enables it; other states are ignored. Each user toggle launches a
 * ReceiveCommunicationsToggleCoroutine in the lifecycle scope with the new value.
 */
package com.dralatia.library.view.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import app.databinding.SwitchRowBinding
import app.wifi.RequestHelpers
import app.mvi.MviFragment
import app.profile.ReceiveCommunicationsLoadCoroutine
import app.profile.ReceiveCommunicationsToggleCoroutine
import app.account3.IdleState
import app.account3.IdleStateMarker
import app.account3.MarketingEmailsViewModel
import app.account3.UpdateStateMarker

class ReceiveCommunicationsFragment : MviFragment<SwitchRowBinding, MarketingEmailsViewModel, IdleStateMarker, UpdateStateMarker, Any>() {

    /**
     * One listener instance is kept so render can detach and reattach the same object around its
     * own update of the switch.
     */
    private val switchListener = CompoundButton.OnCheckedChangeListener { _, isOn -> RequestHelpers.launchInLifecycleScope(this, ReceiveCommunicationsToggleCoroutine(this, isOn)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RequestHelpers.launchInLifecycleScope(this, ReceiveCommunicationsLoadCoroutine(this))

        val binding = binding ?: return
        with(binding.toggleSwitch) {
            // Disabled so the user cannot toggle before the stored value has been loaded and
            // rendered.
            isEnabled = false
            setOnCheckedChangeListener(switchListener)
        }
    }

    override fun getViewModelClass(): Class<*> = MarketingEmailsViewModel::class.java

    override suspend fun render(state: IdleStateMarker) {
        when (state) {
            is IdleState -> {
                val binding = binding ?: return
                with(binding.toggleSwitch) {
                    // Detach the listener so restoring the state does not report a change.
                    setOnCheckedChangeListener(null)
                    isChecked = state.acceptsEmailMarketing
                    setOnCheckedChangeListener(switchListener)
                    // Enabled only after the checked state reflects the loaded value.
                    isEnabled = true
                }
            }

            else -> {}
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): SwitchRowBinding {
        return SwitchRowBinding.inflate(inflater, null, false)
    }
}
