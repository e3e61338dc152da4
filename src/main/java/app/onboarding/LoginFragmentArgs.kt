/*
 * Rebuilds the login screen's navigation arguments from a Bundle, where isGdo is required and
 * prefilledEmail is optional.
 */
package app.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.DoubleHashing

data class LoginFragmentArgs(
    val isGdo: Boolean,
    val prefilledEmail: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Fails fast when isGdo is absent, because getBoolean would otherwise return false
            // without complaint.
            if (!DoubleHashing.hasRequiredArgument(bundle, "bundle", LoginFragmentArgs::class.java, "isGdo")) {
                throw IllegalArgumentException(
                    "Required argument \"isGdo\" is missing and does not have an android:defaultValue"
                )
            }
            val isGdo = bundle.getBoolean("isGdo")
            // A missing key gives null, and so does a key that is present but holds null.
            val prefilledEmail =
                if (bundle.containsKey("prefilledEmail")) bundle.getString("prefilledEmail") else null
            return LoginFragmentArgs(isGdo, prefilledEmail)
        }
    }
}
