/*
 * Offers two standalone checks: finding the NavController stored on a view or any of its
 * ancestors, and validating a from/to index range against a size.
 */
package app.ui5

import android.view.View
import androidx.navigation.NavController

object NavControllerUtils {

    // Walks up the view hierarchy and returns the first NavController attached to a view
    fun findNavController(view: View): NavController {
        generateSequence(view) { it.parent as? View }
            .mapNotNull { it.getTag(androidx.navigation.R.id.nav_controller_view_tag) as? NavController }
            .firstOrNull()?.let { return it }
        error("View $view does not have a NavController set")
    }

    fun checkFromToIndex(
        fromIndex: Int,
        toIndex: Int,
        size: Int
    ) {
        // Bounds are checked before order, so fromIndex -1 with toIndex -2 throws
        // IndexOutOfBoundsException. Equal indices pass as an empty range.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException(
                "fromIndex: $fromIndex, toIndex: $toIndex, size: $size"
            )
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException(
                "fromIndex: " +
                    fromIndex +
                    " > toIndex: " +
                    toIndex
            )
        }
    }
}
