/*
 * Explains every skill level in a spaced list and offers an account reset. The list shows all
 * SkillLevel values, the action button goes back up, and confirming the reset_account dialog calls
 * resetAccount on the view model. The screen draws no state and reacts only to effects: it goes
 * back up once a reset completes and shows an error's message.
 */
package com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.dralatia.library.R
import com.dralatia.library.view.model.SkillLevel
import app.databinding.ScrollButtonListBinding
import ui.selection.SpacingItemDecoration
import app.ui.skilllevel.SkillLevelDiffCallback
import app.ui.skilllevel.SkillLevelInfoAdapter
import app.onboarding.skilllevel.HiltSkillLevelInfoExtendedFragment
import app.onboarding.skilllevel.NoneIntent
import app.onboarding.skilllevel.SkillLevelIntent as ResetCompleted
import app.onboarding.skilllevel.ResetIntent
import app.onboarding.skilllevel.ErrorState as ShowMessage
import app.onboarding.skilllevel.SkillLevelAction
import app.onboarding.skilllevel.TrackedViewModel
import dialogs.showConfirmDialog as showConfirmDialogDefaults
import app.wifi.RequestHelpers.Companion.launchOnLifecycle
import ui.FragmentUtils.showMessage

class SkillLevelInfoExtendedFragment : HiltSkillLevelInfoExtendedFragment<ScrollButtonListBinding, TrackedViewModel,
        ResetIntent, NoneIntent, SkillLevelAction>() {

    override fun getTargetClass(): Class<TrackedViewModel> {
        return TrackedViewModel::class.java
    }

    override fun inflateBinding(inflater: LayoutInflater): ScrollButtonListBinding {
        return ScrollButtonListBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_onboarding_back)
        }

        binding?.run {
            // values() lists the levels in declaration order, which is the order shown.
            val list = SkillLevel.values().toList()
            val skillLevelInfoAdapter = SkillLevelInfoAdapter(SkillLevelDiffCallback(1))
            skillLevelInfoAdapter.submitList(list)
            listView.adapter = skillLevelInfoAdapter
            // getDimension returns pixels, which set the gap between items.
            val dimension = resources.getDimension(R.dimen.default_spacing)
            listView.addItemDecoration(SpacingItemDecoration(dimension))

            actionButton.setOnClickListener {
                findNavController().navigateUp()
            }
        }

        showConfirmDialogDefaults("reset_account") {
            viewModel.resetAccount()
        }
    }

    // This screen renders no state.
    override suspend fun dispatchState(state: ResetIntent) {
    }

    override fun onEffect(effect: SkillLevelAction) {
        // Effects that match neither branch are ignored.
        when (effect) {
            is ResetCompleted -> launchOnLifecycle(Lifecycle.State.RESUMED) {
                findNavController().navigateUp()
            }
            is ShowMessage -> showMessage(this, effect.error.message)
        }
    }
}
