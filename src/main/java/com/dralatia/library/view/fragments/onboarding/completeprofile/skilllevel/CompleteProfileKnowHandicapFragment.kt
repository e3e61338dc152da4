/*
 * Asks whether the player knows their handicap. Each answer is recorded in the view model and
 * leads to the yes or no destination.
 */
package com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dralatia.library.R
import kotlinx.coroutines.launch
import app.onboarding.skilllevel.HiltKnowHandicapFragment

class CompleteProfileKnowHandicapFragment : HiltKnowHandicapFragment() {
    val themeResId: Int = R.style.OnboardingLight

    override val layoutId get() = themeResId

    override fun onPrimaryAction() {
        // launch does not wait, so navigation can start before setKnowsHandicap finishes. The
        // coroutine stays in the fragment's lifecycleScope.
        lifecycleScope.launch { viewModel.setKnowsHandicap(true) }
        val bundle = Bundle()
        findNavController().navigate(R.id.action_know_handicap_yes, bundle, null)
    }

    override fun onSecondaryAction() {
        lifecycleScope.launch { viewModel.setKnowsHandicap(false) }
        val bundle = Bundle()
        findNavController().navigate(R.id.action_know_handicap_no, bundle, null)
    }
}
