/*
 * Rebuilds the navigation arguments authData and thirdParty from a Bundle, checking each in turn.
 * Each value must be present under its key, must be non-null, and must have a type declared
 * Parcelable or Serializable; otherwise fromBundle throws. authData is checked before thirdParty,
 * so a Bundle missing both reports authData.
 */
package app.connect

import android.os.Bundle
import android.os.Parcelable
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData
import java.io.Serializable
import androidx.navigation.NavArgs

data class ConnectToAccountCodeFragmentArgs(
    val authData: AuthData,
    val thirdParty: ThirdParty
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectToAccountCodeFragmentArgs {
            // Sets the Bundle's class loader to this class's loader so that stored Parcelable
            // values can be unmarshalled; the caller's Bundle keeps this change.
            bundle.classLoader = ConnectToAccountCodeFragmentArgs::class.java.classLoader
            val __authData: AuthData?
            if (bundle.containsKey("authData")) {
                if (Parcelable::class.java.isAssignableFrom(AuthData::class.java) ||
                    Serializable::class.java.isAssignableFrom(AuthData::class.java)
                ) {
                    // Reads the value in whichever form it was stored, parcelable or serializable,
                    // and casts it; a stored value of another class fails this cast with
                    // ClassCastException.
                    __authData = bundle.get("authData") as AuthData?
                } else {
                    throw UnsupportedOperationException(
                        "${AuthData::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum."
                    )
                }
                // A key that is present with a null value is rejected separately from a missing
                // key, since both fields are non-null.
                if (__authData == null) {
                    throw IllegalArgumentException(
                        "Argument \"authData\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"authData\" is missing and does not have an " +
                        "android:defaultValue"
                )
            }
            val __thirdParty: ThirdParty?
            if (bundle.containsKey("thirdParty")) {
                if (Parcelable::class.java.isAssignableFrom(ThirdParty::class.java) ||
                    Serializable::class.java.isAssignableFrom(ThirdParty::class.java)
                ) {
                    __thirdParty = bundle.get("thirdParty") as ThirdParty?
                } else {
                    throw UnsupportedOperationException(
                        "${ThirdParty::class.java.name} must implement Parcelable or Serializable " +
                            "or must be an Enum."
                    )
                }
                if (__thirdParty == null) {
                    throw IllegalArgumentException(
                        "Argument \"thirdParty\" is marked as non-null but was passed a " +
                            "null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"thirdParty\" is missing and does not have an " +
                        "android:defaultValue"
                )
            }
            // Both locals are smart-cast to non-null here, because every null or missing path
            // above throws.
            return ConnectToAccountCodeFragmentArgs(__authData, __thirdParty)
        }
    }
}
