/*
 * Holds the two navigation arguments, email and isForgotPassword, and rebuilds them from a Bundle,
 * throwing IllegalArgumentException when either key is missing or email is null.
 */
package app.dialog

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.DoubleHashing

data class EnterNewPasswordFragmentArgs(
    val email: String,
    val isForgotPassword: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterNewPasswordFragmentArgs {
            if (!DoubleHashing.containsArgument(bundle, "bundle", EnterNewPasswordFragmentArgs::class.java, "email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null passes the check above and is rejected here, so
            // email is never null in the result.
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            // The key check comes first because getBoolean returns false for a missing key, which
            // would hide an absent argument.
            val isForgotPassword = if (bundle.containsKey("isForgotPassword")) {
                bundle.getBoolean("isForgotPassword")
            } else {
                throw IllegalArgumentException("Required argument \"isForgotPassword\" is missing and does not have an android:defaultValue")
            }
            return EnterNewPasswordFragmentArgs(email, isForgotPassword)
        }
    }
}
