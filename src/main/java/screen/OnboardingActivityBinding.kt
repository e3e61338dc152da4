package screen

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of the onboarding host (layout activity_onboarding), built by OnboardingActivity:
 * the loading overlay, the nav host container and the toolbar, which their users cast. [kind] is
 * the binding's number among the app's bindings, which the screen passes and nothing reads.
 */
class OnboardingActivityBinding(
    private val rootView: ConstraintLayout,
    val loadingOverlay: View,
    val navHostContainer: View,
    val toolbar: View,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
