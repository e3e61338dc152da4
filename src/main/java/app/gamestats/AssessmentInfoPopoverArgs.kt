/*
 * Carries one DistanceType under the key "distance_type" for the assessment info popover. toBundle
 * stores it as Parcelable when DistanceType implements that, and as Serializable otherwise.
 * fromBundle reads it back with a plain keyed get, so either stored form is read the same way.
 * Both directions throw UnsupportedOperationException if DistanceType is neither Parcelable nor
 * Serializable.
 */
package app.gamestats

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.hashing.DoubleHashing
import com.dralatia.library.view.helpers.DistanceType
import java.io.Serializable

data class AssessmentInfoPopoverArgs(val distanceType: DistanceType) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DistanceType::class.java)) {
            bundle.putParcelable(
                "distance_type",
                this.distanceType as DistanceType as Parcelable
            )
        } else {
            if (!Serializable::class.java.isAssignableFrom(
                    DistanceType::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    DistanceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable(
                "distance_type",
                this.distanceType as DistanceType as Serializable
            )
        }
        return bundle
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssessmentInfoPopoverArgs {
            // Presence is judged by DoubleHashing.hasArgument rather than by containsKey.
            if (!DoubleHashing.hasArgument(bundle, "bundle", AssessmentInfoPopoverArgs::class.java, "distance_type")) {
                throw java.lang.IllegalArgumentException("Required argument \"distance_type\" is missing and does not have an android:defaultValue")
            } else {
                // This class check runs only after the key is found, so a missing key is reported
                // before an unsupported type.
                if (!Parcelable::class.java.isAssignableFrom(DistanceType::class.java)
                    && !Serializable::class.java.isAssignableFrom(DistanceType::class.java)
                ) {
                    throw UnsupportedOperationException(DistanceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The keyed get returns whichever form was stored. A value of another type
                    // fails the cast with ClassCastException, and a stored null ends in
                    // IllegalArgumentException.
                    val distanceType = bundle["distance_type"] as DistanceType?
                        ?: throw java.lang.IllegalArgumentException("Argument \"distance_type\" is marked as non-null but was passed a null value.")
                    return AssessmentInfoPopoverArgs(distanceType)
                }
            }
        }
    }
}
