/*
 * Handles the profile-creation screen that asks whether the user knows their handicap, built on
 * KnowHandicapFragmentBase. Both answers first launch viewModel.markSkipCreatingProfile and then
 * navigate. The primary answer goes to home. The secondary answer goes to manual picking, with a
 * title and an empty skill level. When the view is created, a quit-dialog builder is passed to
 * invalidateMenuIfFragmentIsTop, and a confirm listener for "quit_create_profile" pops the back
 * stack.
 */
package com.dralatia.library.view.fragments.profile.editprofile

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dralatia.library.R
import com.dralatia.library.view.model.SkillLevel
import app.wifi.RequestHelpers
import app.profile2.invalidateMenuIfFragmentIsTop
import dialogs.buildQuitDialog
import dialogs.showConfirmDialog
import app.ui7.OptionsMenuHelper
import kotlinx.coroutines.launch
import app.profile2.KnowHandicapFragmentBase
import java.io.Serializable

class ProfileKnowHandicapFragment : KnowHandicapFragmentBase() {

    private val themeResId: Int = R.style.Theme_Dralatia

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        OptionsMenuHelper.addShareMenuItem(this, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> findNavController().navigate(R.id.action_to_share_menu, null, null)
        }
        // Every item is consumed, including IDs other than 1.
        return true
    }

    override val layoutId get() = themeResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpOptionsMenu()
        RequestHelpers.invalidateMenuIfFragmentIsTop(this) { buildQuitDialog(R.string.are_you_sure, R.string.profile_complete_quit_alert_message, this).show(childFragmentManager, null) }
        showConfirmDialog("quit_create_profile") { findNavController().popBackStack() }
    }

    override fun onPrimaryAction() {
        // launch returns at once, so the navigation below does not wait for
        // markSkipCreatingProfile to finish; onSecondaryAction behaves the same way.
        lifecycleScope.launch { viewModel.markSkipCreatingProfile() }
        val bundle = Bundle()
        val navController = findNavController()
        navController.navigate(R.id.action_to_home, bundle, null)
    }

    override fun onSecondaryAction() {
        lifecycleScope.launch { viewModel.markSkipCreatingProfile() }
        val title = getString(R.string.view_profile)
        val navController = findNavController()
        val bundle = Bundle()
        bundle.putString("title", title)
        // Chooses the Bundle method by whether SkillLevel implements Parcelable or Serializable;
        // the stored value is null either way, and if SkillLevel is neither, the key is left out.
        if (Parcelable::class.java.isAssignableFrom(SkillLevel::class.java)) {
            bundle.putParcelable("skill_level", null)
        } else if (Serializable::class.java.isAssignableFrom(SkillLevel::class.java)) {
            bundle.putSerializable("skill_level", null)
        }
        navController.navigate(R.id.action_to_pick_manually, bundle, null)
    }
}
