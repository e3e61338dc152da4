/*
 * Rebuilds authData and thirdParty from a Bundle with the same keys, checks and exceptions as
 * ConnectToAccountCodeFragmentArgs.fromBundle, for a different args class. A missing key, a null
 * value, or a type that is neither Parcelable nor Serializable throws; authData is checked first.
 */
package app.connect

import android.os.Bundle
import android.os.Parcelable
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData
import java.io.Serializable
import androidx.navigation.NavArgs

data class ConnectToAccountFragmentArgs(
    val authData: AuthData,
    val thirdParty: ThirdParty
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectToAccountFragmentArgs {
            // Points the Bundle at this class's loader before any get so that Parcelable values
            // resolve; the caller's Bundle keeps this loader afterwards.
            bundle.classLoader = ConnectToAccountFragmentArgs::class.java.classLoader
            val __authData: AuthData?
            if (bundle.containsKey("authData")) {
                if (Parcelable::class.java.isAssignableFrom(AuthData::class.java) || Serializable::class.java.isAssignableFrom(AuthData::class.java)) {
                    // Returns the stored value whether it was put as Parcelable or Serializable;
                    // the nullable cast lets the null check below report a null value.
                    __authData = bundle.get("authData") as AuthData?
                } else {
                    throw UnsupportedOperationException("${AuthData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__authData == null) {
                    throw IllegalArgumentException("Argument \"authData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authData\" is missing and does not have an android:defaultValue")
            }
            val __thirdParty: ThirdParty?
            if (bundle.containsKey("thirdParty")) {
                if (Parcelable::class.java.isAssignableFrom(ThirdParty::class.java) || Serializable::class.java.isAssignableFrom(ThirdParty::class.java)) {
                    // Reads thirdParty the same way as authData. For example, a Bundle holding
                    // only authData passes the first block and then throws at the
                    // missing-thirdParty branch.
                    __thirdParty = bundle.get("thirdParty") as ThirdParty?
                } else {
                    throw UnsupportedOperationException("${ThirdParty::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__thirdParty == null) {
                    throw IllegalArgumentException("Argument \"thirdParty\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"thirdParty\" is missing and does not have an android:defaultValue")
            }
            return ConnectToAccountFragmentArgs(__authData, __thirdParty)
        }
    }
}
