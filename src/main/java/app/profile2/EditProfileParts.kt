package app.profile2

import android.view.View
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.setTextOrHide
import com.dralatia.library.view.fragments.profile.editprofile.EditProfileFragment

/**
 * The edit-profile rows' listener, [EditProfileClickListener], in the cases whose pages are in the
 * build: that listener also starts ChangeProfileNameActivity (the name, type 0) and
 * RangeDetailHelper's range page (type 3), which stay out, so it stays out too and its cases stand
 * here as it has them. Type 1 is the stance (action 0x7f0a005e); the others wait for their pages.
 */
class EditProfileRowClick(val fragment: EditProfileFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            1 -> NavHostFragment.findNavController(fragment).navigate(ActionOnlyNavDirections(2131361886))
        }
    }
}

/** The form the home-range collector (selectionTextCoroutine) calls. */
fun RequestHelpers.Companion.setTextOrHide(view: TextView, text: String?) = view.setTextOrHide(text)
