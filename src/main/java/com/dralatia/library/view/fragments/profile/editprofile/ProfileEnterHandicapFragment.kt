/*
 * Fills in the handicap-entry screen from EnterHandicapFragmentBase for profile editing. It adds a
 * share item to the options menu, labels and wires the save button, supplies the dialog button
 * texts and turns base-class callbacks into navigation. Pressing save runs enterHandicapCoroutine
 * in the view's lifecycle scope. A handicap passed to applyHandicap is sent on as
 * EnterHandicapDialogArgs.
 */
package com.dralatia.library.view.fragments.profile.editprofile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.dralatia.library.R
import app.databinding.EnterHandicapBinding as ClubHolder
import app.wifi.RequestHelpers
import app.ui7.OptionsMenuHelper
import app.profile2.enterHandicapCoroutine
import kotlinx.coroutines.launch
import app.profile2.EnterHandicapDialogArgs as EnterHandicapDialogArgsCopy
import app.profile2.EnterHandicapFragmentBase
import app.model.HandicapSkill
import java.math.BigDecimal

class ProfileEnterHandicapFragment : EnterHandicapFragmentBase() {

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        OptionsMenuHelper.addShareMenuItem(this, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> findNavController().navigate(R.id.action_to_share_menu, null, null)
        }
        // Returns true for every item, so the selection is reported as handled even when its ID is
        // not 1 and nothing happens.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpOptionsMenu()
        // The base binding is cast to the enter-handicap binding; when it is null, no label or
        // click listener is set.
        val binding = this.binding as ClubHolder?
        if (binding != null) {
            binding.button.text = RequestHelpers.capitalize(getString(R.string.save))
            // Each tap starts a new coroutine tied to the fragment's lifecycle scope.
            binding.button.setOnClickListener { lifecycleScope.launch { enterHandicapCoroutine(this@ProfileEnterHandicapFragment) } }
        }
    }

    override val dismissText: String get() = getString(R.string.pick_my_own)

    override val confirmText: String get() = getString(R.string.yes_confirm)

    override val layoutId: Int = R.style.Theme_Dralatia

    override fun showSkillPicker(skill: HandicapSkill) {
        findNavController().navigate(ActionOnlyNavDirections(2131362580))
    }

    override fun applyHandicap(handicap: BigDecimal) {
        val directions = EnterHandicapDialogArgsCopy(handicap)
        findNavController().navigate(directions)
    }
}
