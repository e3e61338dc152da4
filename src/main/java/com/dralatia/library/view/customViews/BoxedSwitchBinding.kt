package com.dralatia.library.view.customViews

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * The boxed switch's layout (custom_boxed_switch): the row of options and the shuttle. The switch's
 * case of the R8-merged binding class, taken in place.
 */
class BoxedSwitchBinding(
    private val rootView: FrameLayout,
    val primaryView: LinearLayout,
    val secondaryView: View
) : ViewBinding {
    override fun getRoot(): View = rootView
}
