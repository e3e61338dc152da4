package layout

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of the main navigation host (layout activity_main_navigation), built by
 * MainNavigationActivity: the bottom navigation, the loading overlay and the toolbar, which their
 * users cast. [kind] is the binding's number among the app's bindings, which nothing reads.
 */
class ScoreTypeItemBinding(
    private val rootView: ConstraintLayout,
    val bottomNavigation: View,
    val loadingOverlay: View,
    val toolbar: View,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
