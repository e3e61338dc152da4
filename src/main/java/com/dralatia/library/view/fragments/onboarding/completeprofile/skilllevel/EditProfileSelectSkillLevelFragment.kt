/*
 * Skill level picker opened from profile editing, with the current level optionally passed in the
 * navigation arguments. Whether args.skillLevel is null decides where leaving goes:
 * action_back_to_settings when a level is set, and action_back_to_not_set_up when none is.
 * onViewCreated sets up the toolbar, registers the quit confirmation, then preselects and scrolls
 * to the passed level. The options menu adds a share item whose click takes the same route back.
 */
package com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dralatia.library.R
import app.databinding.ShotsListBinding
import ui.selection.SelectableItem
import app.model.SkillLevelSkill
import app.handicap2.SkillSelected as SkillLevelAdapter
import app.onboarding.skilllevel.EditProfileSelectSkillLevelFragmentArgs as EditProfileSelectSkillLevelArgs
import app.onboarding.skilllevel.HiltEditSelectSkillFragment
import app.onboarding.skilllevel.addShareMenuItem
import dialogs.showConfirmDialog as showConfirmDialogDefaults
import extensions.runWithActivity

class EditProfileSelectSkillLevelFragment : HiltEditSelectSkillFragment() {
    val args: EditProfileSelectSkillLevelArgs by navArgs()
    private val titleResId: Int = R.string.skill_level

    override fun getTitleResId(): Int {
        return titleResId
    }

    override fun inflateBinding(inflater: LayoutInflater): ShotsListBinding {
        return ShotsListBinding.inflate(inflater)
    }

    override fun getSuccessMessage(): String {
        return getString(R.string.skill_level_dialog_title)
    }

    override fun getErrorMessage(): String {
        return getString(R.string.skill_level_dialog_message)
    }

    override fun createSaveAction(skill: SkillLevelSkill): SkillLevelAdapter {
        // true marks this as the edit flow; the onboarding variant passes false.
        return SkillLevelAdapter(skill, true)
    }

    override fun saveSkillLevel(skill: SkillLevelSkill) {
        val bundle = Bundle()
        findNavController().navigate(R.id.action_save_skill, bundle, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        runWithActivity {
            findNavController().navigate(when (args.skillLevel == null) {
                false -> R.id.action_back_to_settings
                true -> R.id.action_back_to_not_set_up
            }, null, null)
        }

        // The callback registered for the quit_create_profile confirmation pops this screen off
        // the back stack.
        showConfirmDialogDefaults("quit_create_profile") {
            findNavController().popBackStack()
        }

        // Only SelectableItem entries are searched and counted, and items match by ordinal. For
        // example, if the third selectable item has the passed level's ordinal, index 2 is
        // selected and scrolled to. With no passed level or no match, nothing is selected or
        // scrolled.
        val currentList = skillLevelViewModel.differ.currentList.filterIsInstance<SelectableItem>()
        val skillLevel = args.skillLevel
        if (skillLevel != null) {
            val item = currentList.find { it.skillLevel?.ordinal == skillLevel.ordinal }
            if (item != null) {
                val index = currentList.indexOf(item)
                skillLevelViewModel.selectItem(index)
                (binding as ShotsListBinding?)?.recyclerView?.scrollToPosition(index)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        addShareMenuItem(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the Menu.FIRST item navigates, but true is returned for every item, so each
        // selection counts as handled.
        if (item.itemId == Menu.FIRST) {
            findNavController().navigate(when (args.skillLevel == null) {
                false -> R.id.action_back_to_settings
                true -> R.id.action_back_to_not_set_up
            }, null, null)
        }
        return true
    }
}
