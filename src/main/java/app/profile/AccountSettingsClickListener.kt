/*
 * Handles clicks on the account settings screen, with the type given at construction picking one
 * of five actions. Three types navigate by fixed action ids. One shows the link layout and starts
 * collecting its events. One opens UnlinkGdoActivity. The binding and context are read at click
 * time, so type 1 does nothing without a binding and type 2 does nothing without a context.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dralatia.library.view.activities.UnlinkGdoActivity
import com.dralatia.library.view.customViews.GDOLayout
import com.dralatia.library.view.fragments.profile.AccountSettingsFragment
import com.dralatia.library.view.fragments.profile.binding
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections

public class AccountSettingsClickListener(
    private val fragment: AccountSettingsFragment,
    private val type: Int,
) : (View) -> Unit {

    public override operator fun invoke(p0: View) {
        when (type) {
            0 -> {
                val action = ActionOnlyNavDirections(2131361862)
                fragment.findNavController().navigate(action)
            }
            1 -> {
                val binding = fragment.binding
                if (binding != null) {
                    val layout: GDOLayout = binding.gdoLayout
                    layout.setVisibility(View.VISIBLE)
                    // The collector runs in the fragment's lifecycleScope and is cancelled with
                    // it. Each click of this type launches one more collector on the layout's
                    // events.
                    fragment.lifecycleScope.launch(block = AccountSettingsGdoEventsCoroutine(fragment))
                    layout.resetSession()
                }
            }
            2 -> {
                val context: Context? = fragment.context
                if (context != null) {
                    val intent = Intent(context, UnlinkGdoActivity::class.java)
                    fragment.startActivity(intent)
                }
            }
            3 -> {
                val action = ActionOnlyNavDirections(2131361864)
                fragment.findNavController().navigate(action)
            }
            else -> {
                val action = ActionOnlyNavDirections(2131361863)
                fragment.findNavController().navigate(action)
            }
        }
    }
}
