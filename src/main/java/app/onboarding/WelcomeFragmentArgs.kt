/*
 * Rebuilds the welcome screen's arguments from a navigation Bundle. profile_name is required and
 * must not be null, while isGdo is optional.
 */
package app.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs
import util.DoubleHashing

data class WelcomeFragmentArgs(
    val profileName: String,
    val isGdo: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeFragmentArgs {
            if (!DoubleHashing.containsArgument(
                    bundle,
                    "bundle",
                    WelcomeFragmentArgs::class.java,
                    "profile_name"
                )
            ) {
                throw IllegalArgumentException("Required argument \"profile_name\" is missing and does not have an android:defaultValue")
            }

            // A key that is present but holds a null value is rejected here, after the presence
            // check has already passed.
            val profileName = bundle.getString("profile_name")
                ?: throw IllegalArgumentException("Argument \"profile_name\" is marked as non-null but was passed a null value.")
            // A missing isGdo means false, so a bundle that holds only profile_name "guest" yields
            // WelcomeFragmentArgs("guest", false).
            val isGdo = bundle.containsKey("isGdo") && bundle.getBoolean("isGdo")

            return WelcomeFragmentArgs(profileName, isGdo)
        }
    }
}
