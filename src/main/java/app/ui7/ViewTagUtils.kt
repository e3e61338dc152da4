/*
 * Attaches a per-view holder object through a view tag and uses it to release resources across a
 * view tree. createAnimator builds a Y0.a_2 from the packed width and height of componentHash.a
 * and stores signatureHash in its g field.
 */
package app.ui7

import app.R
import android.view.View
import androidx.core.view.allViews
import app.ui5.SizeUtils

fun createAnimator(componentHash: T0.g_2, signatureHash: Int): Y0.a_2 {
    val intSize = SizeUtils.packSize(componentHash.a.width, componentHash.a.height)
    val createAsync = Y0.a_2(componentHash, intSize)
    createAsync.g = signatureHash
    return createAsync
}

/**
 * Walks the view and all its descendants. A holder is attached to any view lacking one, and each
 * holder's list is released from the last entry to the first.
 */
fun releaseViewResources(view: View) {
    view.allViews
        .forEach { nestedView ->
            val viewStack = getOrCreateTagHolder(nestedView).a
            for (i in viewStack.lastIndex downTo 0) {
                (viewStack[i] as m1.I0_2).a.c()
            }
        }
}

fun getOrCreateTagHolder(view: View): o2.a_2 {
    // Repeated calls on one view return the same holder.
    var controller = view.getTag(R.id.asyncview_tag_holder) as o2.a_2?
    if (controller == null) {
        controller = o2.a_2()
        view.setTag(R.id.asyncview_tag_holder, controller)
    }
    return controller
}
