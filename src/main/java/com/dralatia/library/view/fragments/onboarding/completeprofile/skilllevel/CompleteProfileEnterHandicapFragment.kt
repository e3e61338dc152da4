/*
 * Handles the handicap entry step of profile completion. The button reads the typed handicap and
 * opens the handicap dialog with it, while a chosen skill is submitted to the view model instead.
 * The dismiss and confirm texts come from string resources.
 */
package com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dralatia.library.R
import app.databinding.EnterHandicapBinding
import kotlinx.coroutines.launch
import app.model.HandicapSkill
import app.onboarding.skilllevel.HiltEnterHandicapFragment
import app.onboarding.skilllevel.ShowEnterHandicapDialog
import java.math.BigDecimal

class CompleteProfileEnterHandicapFragment : HiltEnterHandicapFragment() {
    val themeResId: Int = R.style.OnboardingLight

    override val layoutId: Int
        get() = themeResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as EnterHandicapBinding?)?.run {
            button.setOnClickListener {
                // Text such as "12.4" becomes BigDecimal 12.4 and is applied. Empty or non-numeric
                // text yields null, so nothing happens.
                textInput.text?.toString()?.toBigDecimalOrNull()?.let { applyHandicap(it) }
            }
        }
    }

    override fun showSkillPicker(skill: HandicapSkill) {
        // The submit runs in the fragment's lifecycleScope, so it is cancelled if that lifecycle
        // is destroyed first.
        lifecycleScope.launch {
            viewModel.submitSkill2(skill)
        }
    }

    override fun applyHandicap(handicap: BigDecimal) {
        findNavController().navigate(ShowEnterHandicapDialog(handicap))
    }

    override val dismissText get() = getString(R.string.wifi_skip)

    override val confirmText get() = getString(R.string.profile_edit_name_error)
}
