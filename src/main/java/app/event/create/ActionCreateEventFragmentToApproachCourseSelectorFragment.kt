/*
 * Describes navigation from the create-event screen to the approach course selector, with one
 * argument.
 */
package app.event.create

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionCreateEventFragmentToApproachCourseSelectorFragment(val selectedCourseId: String?): NavDirections {
    override val actionId: Int
        get() = 2131361855
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // A null course id is still stored under the key.
            bundle.putString("selectedCourseId", this@ActionCreateEventFragmentToApproachCourseSelectorFragment.selectedCourseId)
            return bundle
        }
}
