/*
 * Rebuilds the arguments of the enter-profile-name screen from a navigation Bundle. Both keys must
 * be present, but either value may be null. fromBundle checks thirdParty first and authData
 * second, throwing at the first missing key, so a bundle that lacks both keys reports only
 * thirdParty.
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData
import java.io.Serializable
import util.DoubleHashing

data class OnboardingEnterProfileNameFragmentArgs(
    val thirdParty: ThirdParty?,
    val authData: AuthData?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingEnterProfileNameFragmentArgs {
            // Whether thirdParty is present is decided by DoubleHashing.containsArgument, not by
            // containsKey, and a false result stops the method before any value is read.
            if (!DoubleHashing.containsArgument(
                    bundle,
                    "bundle",
                    OnboardingEnterProfileNameFragmentArgs::class.java,
                    "thirdParty"
                )
            ) {
                throw IllegalArgumentException("Required argument \"thirdParty\" is missing and does not have an android:defaultValue")
            }
            val thirdParty = when {
                // The type test depends only on the class, so it takes the same branch on every
                // call. A stored null passes the nullable cast, and a value of another type throws
                // ClassCastException.
                Parcelable::class.java.isAssignableFrom(ThirdParty::class.java) || Serializable::class.java.isAssignableFrom(
                    ThirdParty::class.java
                ) -> bundle.get("thirdParty") as ThirdParty?
                else -> throw UnsupportedOperationException(
                    ThirdParty::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // The authData key has to exist even when the value stored under it is null.
            if (!bundle.containsKey("authData")) {
                throw IllegalArgumentException("Required argument \"authData\" is missing and does not have an android:defaultValue")
            }
            // This follows the same class-only rule as thirdParty, so a null authData value is
            // accepted.
            val authData = when {
                Parcelable::class.java.isAssignableFrom(AuthData::class.java) || Serializable::class.java.isAssignableFrom(
                    AuthData::class.java
                ) -> bundle.get("authData") as AuthData?
                else -> throw UnsupportedOperationException(
                    AuthData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return OnboardingEnterProfileNameFragmentArgs(thirdParty, authData)
        }
    }
}
