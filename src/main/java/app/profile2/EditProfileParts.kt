package app.profile2

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.dialog.DialogConfig
import app.ui7.FragmentLauncher
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.setTextOrHide
import com.dralatia.library.view.activities.ChangeProfileNameActivity
import com.dralatia.library.view.fragments.profile.editprofile.EditProfileFragment

/**
 * The edit-profile rows' listener, [EditProfileClickListener], in the cases whose pages are in the
 * build: that listener also starts RangeDetailHelper's range page (type 3), which stays out, so it
 * stays out too and its cases stand here as it has them. Type 0 is the name (ChangeProfileNameActivity),
 * type 1 the stance (action 0x7f0a005e); the others wait for their pages.
 */
class EditProfileRowClick(val fragment: EditProfileFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // The name (EditProfileClickListener's type 0): allowed while the change counter is
            // below its limit, both 1 when nothing is stored.
            0 -> {
                val preferences = fragment.viewModel.repository.userCache.prefs
                if (preferences.getInt("profileNameChangeCounter", 1) < preferences.getInt("maxProfileNameChanges", 1)) {
                    fragment.startActivityForResult(Intent(fragment.requireContext(), ChangeProfileNameActivity::class.java), 12)
                } else {
                    val dialogConfig = DialogConfig(fragment.getString(2132017361), fragment.getString(2132017362), fragment.getString(2132017972),
                        fragment.getString(2132017439), 2131231420, null, "ChangedProfileTooManyTimes")
                    FragmentLauncher.createDialog(dialogConfig).show(fragment.getParentFragmentManager(), "ChangedProfileTooManyTimes")
                }
            }
            1 -> NavHostFragment.findNavController(fragment).navigate(ActionOnlyNavDirections(2131361886))
        }
    }
}

/** The form the home-range collector (selectionTextCoroutine) calls. */
fun RequestHelpers.Companion.setTextOrHide(view: TextView, text: String?) = view.setTextOrHide(text)
