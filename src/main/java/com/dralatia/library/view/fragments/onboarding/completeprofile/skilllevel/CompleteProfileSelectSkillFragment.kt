/*
 * Handles skill selection during profile completion. It supplies the title, messages and themed
 * binding, builds each save action with a false flag, and saves the chosen skill through the view
 * model.
 */
package com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R
import app.databinding.ShotsListBinding
import kotlinx.coroutines.launch
import app.model.SkillLevelSkill
import app.handicap2.SkillSelected as SkillLevelAdapter
import app.handicap2.saveSkillLevel
import app.onboarding.skilllevel.HiltSelectSkillFragment
import app.wifi.RequestHelpers.Companion.withTheme

class CompleteProfileSelectSkillFragment : HiltSelectSkillFragment() {
    private val titleResId: Int = R.string.save

    override fun inflateBinding(inflater: LayoutInflater): ShotsListBinding {
        return ShotsListBinding.inflate(inflater.withTheme(R.style.OnboardingLight))
    }

    override fun getTitleResId(): Int {
        return titleResId
    }

    override fun getSuccessMessage(): String {
        return getString(R.string.wifi_skip)
    }

    override fun getErrorMessage(): String {
        return getString(R.string.profile_edit_name_error)
    }

    override fun createSaveAction(skill: SkillLevelSkill): SkillLevelAdapter {
        // The edit-profile variant passes true here; false marks this onboarding flow.
        return SkillLevelAdapter(skill, false)
    }

    override fun saveSkillLevel(skill: SkillLevelSkill) {
        // viewLifecycleOwner's scope cancels the save if the view is destroyed before it
        // completes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.saveSkillLevel(skill)
        }
    }
}
