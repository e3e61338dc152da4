/*
 * Describes navigation from the create-event screen to the TaldaBex course selector, passing an
 * optional course configuration in a new bundle on each read.
 */
package app.event.create

import android.os.Bundle
import android.os.Parcelable
import com.dralatia.library.event.taldabex.TaldaBexCourseData
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionCreateEventFragmentToTaldaBexCourseSelectorFragment(val configuration: TaldaBexCourseData?): NavDirections {
    override val actionId: Int
        get() = 2131361858
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TaldaBexCourseData::class.java)) {
                // The nullable cast lets a null configuration through, so the key is set to null
                // rather than skipped.
                bundle.putParcelable("configuration", this@ActionCreateEventFragmentToTaldaBexCourseSelectorFragment.configuration as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TaldaBexCourseData::class.java)) {
                bundle.putSerializable("configuration", this@ActionCreateEventFragmentToTaldaBexCourseSelectorFragment.configuration as Serializable?)
            } else {
                // Thrown only when arguments is read, not when the object is built.
                throw UnsupportedOperationException(TaldaBexCourseData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
