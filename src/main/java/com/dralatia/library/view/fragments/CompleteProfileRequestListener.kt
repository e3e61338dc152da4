package com.dralatia.library.view.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.dialog.HomeSuspendCallB
import app.dialog.HomeSuspendCallC
import kotlinx.coroutines.launch

/**
 * Home's answer to "completeProfileRequest" (the case 12 of the R8-merged CallbackDispatcher, which stays out; taken in
 * place): once the profile completion that Home's create-event or browse-events prompt opened is complete, Home goes on
 * with what the player asked for ("requester"). An incomplete profile or no requester does nothing.
 */
class CompleteProfileRequestListener(private val fragment: HomeFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val requester = result.getString("requester")
        if (!result.getBoolean("isProfileComplete") || requester == null) return
        when (requester) {
            "createEvent" -> fragment.lifecycleScope.launch { HomeSuspendCallB(fragment) }
            "browseEvents" -> fragment.lifecycleScope.launch { HomeSuspendCallC(fragment) }
        }
    }
}
