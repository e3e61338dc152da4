package layouts

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.event.store.RowBinding
import com.dralatia.library.view.customViews.GDOLayout

/**
 * View binding of the account settings page (layout account_settings), built by
 * AccountSettingsFragment: its rows, in the order the fragment passes them, and the GDO sign-in
 * layout. [kind] is the binding's number among the app's bindings, which nothing reads.
 */
class AccountSettingsBinding(
    private val rootView: ConstraintLayout,
    val logOutRow: RowBinding,
    val emailRow: RowBinding,
    val gdoLayout: GDOLayout,
    val gdoConnectRow: RowBinding,
    val revokeRow: RowBinding,
    val passwordRow: RowBinding,
    val gdoAccountRow: RowBinding,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
