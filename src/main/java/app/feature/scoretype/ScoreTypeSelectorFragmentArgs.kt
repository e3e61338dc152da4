/*
 * Holds the score type selector screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle needs both keys. A missing key, or a null value under a key that is present, raises
 * IllegalArgumentException, so a caller must put scoreType and clubId in the Bundle before
 * navigating.
 */
package app.feature.scoretype

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import java.io.Serializable

data class ScoreTypeSelectorFragmentArgs(
        val scoreType: ScoreTypeSelection,
        val clubId: String
) : NavArgs {
        companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): ScoreTypeSelectorFragmentArgs {
                        // Set before reading so the Bundle can unparcel ScoreTypeSelection with
                        // this class's class loader.
                        bundle.setClassLoader(ScoreTypeSelectorFragmentArgs::class.java.classLoader)
                        val __scoreType : ScoreTypeSelection
                        if (bundle.containsKey("scoreType")) {
                                // This checks the class itself, not the stored value. If
                                // ScoreTypeSelection is neither Parcelable nor Serializable, an
                                // UnsupportedOperationException is thrown even when the key is
                                // present.
                                if (Parcelable::class.java.isAssignableFrom(ScoreTypeSelection::class.java) ||
                                        Serializable::class.java.isAssignableFrom(ScoreTypeSelection::class.java)) {
                                        // A key that is present but holds null fails here rather
                                        // than at the constructor.
                                        __scoreType = bundle.get("scoreType") as ScoreTypeSelection?
                                                ?: throw IllegalArgumentException("Argument \"scoreType\" is marked as non-null but was passed a null value.")
                                } else {
                                        throw
                                                UnsupportedOperationException(ScoreTypeSelection::class.java.name +
                                                        " must implement Parcelable or Serializable or must" +
                                                        " be an Enum.")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"scoreType\" is missing" +
                                        " and does not have an android:defaultValue")
                        }
                        // clubId is read only after scoreType has passed, so a Bundle missing both
                        // keys reports scoreType first.
                        if (bundle.containsKey("clubId")) {
                                val clubId: String? = bundle.getString("clubId")
                                if (clubId == null) {
                                        throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value.")
                                }
                                return ScoreTypeSelectorFragmentArgs(__scoreType, clubId)
                        }
                        else {
                                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
                        }
                }

        }
}
