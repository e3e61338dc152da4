/*
 * Carries the forgotten-password code page's e-mail argument and rebuilds it from a navigation
 * Bundle, failing on a bundle that lacks the "email" key.
 */
package forgotpassword

import android.os.Bundle
import androidx.navigation.NavArgs

/** The forgotten-password code page's argument: the e-mail address that the code was sent to. */
data class ForgotPasswordEnterCodeFragmentArgs(val email: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordEnterCodeFragmentArgs {
            bundle.classLoader = ForgotPasswordEnterCodeFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value are told apart: each throws
            // IllegalArgumentException with its own message.
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            return ForgotPasswordEnterCodeFragmentArgs(email)
        }
    }
}
