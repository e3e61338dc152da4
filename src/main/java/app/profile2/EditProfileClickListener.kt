/*
 * Sends a click on one edit-profile row to its screen, chosen by the type fixed at construction.
 * Type 0 opens the name-change activity for result code 12, or shows a dialog once the stored
 * change counter reaches its limit. Types 1 and 2 navigate through the fragment's nav controller.
 * Type 3 opens details for the view model's current range. Any other type picks one of two
 * destinations from a second counter and the login types. Every value is read from the fragment's
 * view model repository at click time.
 */
package app.profile2

import android.content.Intent
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.account3.preferences
import app.dialog.DialogConfig
import app.model.Range
import app.ui5.RangeDetailHelper
import app.ui7.FragmentLauncher
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.activities.ChangeProfileNameActivity
import com.dralatia.library.view.activities.RangeDetailActivity
import com.dralatia.library.view.fragments.profile.editprofile.EditProfileFragment

// type tells which row of the edit-profile screen this listener is attached to
class EditProfileClickListener(val fragment: EditProfileFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                var repository = fragment.viewModel.repository;
                val name = repository.userCache.preferences.getInt("profileNameChangeCounter", 1)
                // Both the counter and the limit default to 1 when not stored, so with neither
                // present the check is 1 < 1, which is false, and the dialog is shown; with
                // counter 2 and limit 3 the activity opens.
                val hasPref = name < repository.userCache.preferences.getInt("maxProfileNameChanges", 1);
                if (hasPref) {
                    fragment.startActivityForResult(Intent(fragment.requireContext(), ChangeProfileNameActivity::class.java), 12)
                } else {
                    val descriptor = fragment.getString(2132017361)
                    val message = fragment.getString(2132017362)
                    val okText = fragment.getString(2132017972)
                    val emptyString = fragment.getString(2132017439)
                    // The same string serves as the dialog's request key and as its fragment tag,
                    // so any result listener must use that key.
                    val dialogConfig = DialogConfig(descriptor, message, okText, emptyString, 2131231420, requestKey = "ChangedProfileTooManyTimes")
                    FragmentLauncher.createDialog(dialogConfig).show(fragment.getParentFragmentManager(), "ChangedProfileTooManyTimes")
                }
            }
            1 -> {
                NavHostFragment.findNavController(fragment).navigate(ActionOnlyNavDirections(2131361886))
            } 2 -> {
                val action: NavDirections
                val user = fragment.viewModel.repository.userCache.skill
                // The destination depends only on whether a skill is stored.
                if (user == null) {
                    action = ActionOnlyNavDirections(2131361884)
                } else {
                    action = ActionOnlyNavDirections(2131361885)
                }
                NavHostFragment.findNavController(fragment).navigate(action)
            } else -> {
                if (type != 3) {
                    val action: NavDirections
                    var repository = fragment.viewModel.repository
                    // Both conditions must hold: for example, counter 1, limit 2 and no GDO login
                    // type give the first destination, while a GDO login gives the second whatever
                    // the counters are.
                    val hasTypes = repository.userCache.preferences.getInt("userInitiatedInfoChangeCounter", 1) < repository.userCache.preferences.getInt("maxUserInfoChanges", 1) && !repository.getLoginTypes().contains(ThirdParty.GDO)
                    if (hasTypes) {
                        action = ActionOnlyNavDirections(2131361882)
                    } else {
                        action = ActionOnlyNavDirections(2131361883)
                    }
                    NavHostFragment.findNavController(fragment).navigate(action)
                } else {
                    var range = fragment.viewModel.range.value as Range?
                    if (range != null) {
                        val empty = RangeDetailActivity.DEFAULT_ZERO
                        fragment.startActivity(RangeDetailHelper.createRangeDetailIntent(fragment.requireContext(), range.id, null))
                    } else if (fragment.viewModel.repository.getFavoriteRangeId() <= 0) {
                        NavHostFragment.findNavController(fragment).navigate(2131362357, null, null)
                    }
                }
            }
        }
    }
}
