/*
 * Describes a navigation action and packs its two arguments into a Bundle under the keys
 * "authData" and "thirdParty", the same keys that ConnectToAccountCodeFragmentArgs.fromBundle
 * reads.
 */
package app.connect

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData
import java.io.Serializable
import com.dralatia.library.R

data class ActionConnectToAccountToCodeVerification(
    val authData: AuthData,
    val thirdParty: ThirdParty
) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_code_verification

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AuthData::class.java)) {
            result.putParcelable("authData", this.authData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthData::class.java)) {
            result.putSerializable("authData", this.authData as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${AuthData::class.java.name} must implement Parcelable " +
                    "or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(ThirdParty::class.java)) {
            result.putParcelable("thirdParty", this.thirdParty as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ThirdParty::class.java)) {
            result.putSerializable("thirdParty", this.thirdParty as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${ThirdParty::class.java.name} must implement Parcelable or Serializable " +
                    "or must be an Enum."
            )
        }
        return result
    }
}
