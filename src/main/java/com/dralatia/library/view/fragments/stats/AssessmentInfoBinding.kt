package com.dralatia.library.view.fragments.stats

import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the assessment info popover (layout fragment_assessment_info_popover): its text and
 * its scale rows. The R8-merged `views.CustomSwitchViews` case 18, taken in place.
 */
class AssessmentInfoBinding(
    private val rootView: ScrollView,
    val infoText: AppCompatTextView,
    val content: widgets.ViewGroupHolder,
    val layout: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
