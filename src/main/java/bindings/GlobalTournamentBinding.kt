package bindings

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.view.customViews.FadeButton
import com.facebook.drawee.view.SimpleDraweeView
import toolbar.ToolbarBinding

/**
 * View binding of a global tournament's page (layout activity_global_tournament), built by
 * GlobalTournamentActivity. [kind] is the binding's number among the app's bindings, which the
 * screen passes and nothing reads.
 */
class GlobalTournamentBinding(
    private val rootView: RelativeLayout,
    val nameView: TextView,
    val dateView: TextView,
    val descriptionView: TextView,
    val headerView: ToolbarBinding,
    val imageView: SimpleDraweeView,
    val joinButton: FadeButton,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}
