package bindings

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.clubs.ui.IconTitleRowBinding

/**
 * View binding of the assessment info popover's host (layout activity_assessment_info_popover),
 * built by AssessmentInfoPopoverActivity: the popover's container and the top bar.
 */
class AssessmentInfoPopoverBinding(
    private val rootView: ConstraintLayout,
    val container: FrameLayout,
    val toolbar: IconTitleRowBinding,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
