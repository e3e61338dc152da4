/*
 * Holds the course selector's single navigation argument, a possibly null TaldaBexCourseData
 * stored under the key "configuration", read either from a SavedStateHandle or from a Bundle. The
 * two readers differ on a missing key: the saved-state path yields a null configuration, while the
 * bundle path throws IllegalArgumentException.
 */
package taldabex

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.dralatia.library.event.taldabex.TaldaBexCourseData

import java.io.Serializable

data class TaldaBexCourseSelectorFragmentArgs(
    val configuration: TaldaBexCourseData?
) : NavArgs {
    companion object {
        /** The arguments from the view model's saved state (the course selector's view model reads them so). */
        fun fromSavedState(savedStateHandle: SavedStateHandle) =
            TaldaBexCourseSelectorFragmentArgs(savedStateHandle.get<TaldaBexCourseData>("configuration"))

        @JvmStatic
        fun fromBundle(bundle: Bundle): TaldaBexCourseSelectorFragmentArgs {
            // Lets the bundle find TaldaBexCourseData's class when it unmarshals the value.
            bundle.classLoader = TaldaBexCourseSelectorFragmentArgs::class.java.classLoader
            val __configuration : TaldaBexCourseData?
            if (bundle.containsKey("configuration")) {
                // Runtime check that the type can be stored in a Bundle; otherwise
                // UnsupportedOperationException is thrown instead of reading the value.
                if (Parcelable::class.java.isAssignableFrom(TaldaBexCourseData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TaldaBexCourseData::class.java)) {
                    __configuration = bundle.get("configuration") as TaldaBexCourseData?
                } else {
                    throw UnsupportedOperationException(TaldaBexCourseData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"configuration\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return TaldaBexCourseSelectorFragmentArgs(__configuration)
        }
    }
}
