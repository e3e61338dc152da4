/*
 * Handles clicks on the profile screen, with the type picking the action. Type 0 navigates by a
 * fixed action id, and type 1 starts OssActivity. Any other value shows a log-out confirmation
 * dialog carrying the request key LogOutKey.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.view.View
import app.dialog.DialogConfig
import androidx.navigation.fragment.findNavController
import app.ui7.FragmentLauncher
import com.dralatia.library.oss.OssActivity
import com.dralatia.library.view.fragments.profile.ProfileFragment
import androidx.navigation.ActionOnlyNavDirections

public class ProfileClickListener(
    private val fragment: ProfileFragment,
    private val type: Int,
) : View.OnClickListener {

    public override fun onClick(v: View): Unit {
        when (type) {
            0 -> {
                val action = ActionOnlyNavDirections(2131361946)
                fragment.findNavController().navigate(action)
            }
            1 -> {
                // requireContext throws IllegalStateException if the fragment is not attached.
                // This differs from the null-checked context used by the account settings
                // listener.
                val context: Context = fragment.requireContext()
                fragment.startActivity(Intent(context, OssActivity::class.java))
            }
            else -> {
                // Log out confirmation dialog
                val title: String = fragment.getString(2132018073)
                val message: String = fragment.getString(2132018072)
                // The confirm button reuses the same string resource as the title.
                val confirmText: String = fragment.getString(2132018073)
                val cancelText: String = fragment.getString(2132017349)
                FragmentLauncher.newDialog(
                    DialogConfig(
                        title,
                        message,
                        confirmText,
                        cancelText,
                        2131231274,
                        requestKey = "LogOutKey",
                    ),
                )
                    .show(fragment.parentFragmentManager, "LogOutTag")
            }
        }
    }
}
