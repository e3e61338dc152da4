/*
 * Navigation directions from the overview screen to the assignment details screen, passing the
 * assignment id as a single string argument. The navigation component reads actionId to find the
 * route and arguments for the destination's inputs.
 */
package app.coach

import android.os.Bundle
import androidx.navigation.NavDirections

data class ToAssignmentDetailsAction(
    val assignmentId: String
) : NavDirections {
    /**
     * Fixed generated resource id of the navigation action, returned unchanged on every read.
     */
    override val actionId: Int
        get() {
            return 2131361867
        }

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, and the destination reads the id back from the
            // "assignmentId" key.
            val bundle = Bundle()
            bundle.putString("assignmentId", assignmentId)
            return bundle
        }

    override fun toString(): String =
        "ActionAssignmentOverviewFragmentToAssignmentDetailsFragment(assignmentId=$assignmentId)"
}
