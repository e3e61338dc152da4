/*
 * Holds the two navigation arguments of the clubs screen and rebuilds them from a Bundle, throwing
 * when either one is absent.
 */
package app.bravalor

import android.os.Bundle
import app.hashing.DoubleHashing
import androidx.navigation.NavArgs

data class AllClubsFragmentArgs(
    val allowEdit: Boolean,
    val title: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllClubsFragmentArgs {
            // Neither argument has a default, so a missing key throws here instead of falling
            // back, since getBoolean alone would quietly return false.
            if (!DoubleHashing.hasArgument(bundle, "bundle", AllClubsFragmentArgs::class.java, "allowEdit")) {
                throw IllegalArgumentException("Required argument \"allowEdit\" is missing and does not have an android:defaultValue")
            }
            val allowEdit = bundle.getBoolean("allowEdit")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // A title key that is present but holds null is rejected separately.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            return AllClubsFragmentArgs(allowEdit, title)
        }
    }
}
