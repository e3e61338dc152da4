package com.dralatia.library.view.fragments.profile

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.launchInViewScope
import com.dralatia.library.R
import kotlinx.coroutines.CoroutineScope

/*
 * The names the receive-communications page (ReceiveCommunicationsFragment) and the settings
 * tab's communications row call.
 */

/** Runs the block on the fragment's view lifecycle. */
fun RequestHelpers.Companion.launchInLifecycleScope(fragment: Fragment, block: suspend CoroutineScope.() -> Unit) =
    fragment.launchInViewScope(block)

fun ProfileFragment.openReceiveCommunications() = findNavController().navigate(R.id.action_settings_to_receiveCommunications)
