/*
 * Describes the navigation action from the login screen to the profile-name screen and packs its
 * two nullable values into a Bundle under the keys thirdParty and authData. For each value's type,
 * the arguments getter checks at run time whether it is Parcelable or Serializable and stores it
 * with the matching Bundle method. It throws if the type is neither.
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dralatia.library.R
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData
import java.io.Serializable

data class LoginToEnterProfileNameAction(
    val thirdParty: ThirdParty?,
    val authData: AuthData?,
) : NavDirections {
    override val actionId: Int get() = R.id.action_loginFragment_to_onboardingEnterProfileNameFragment

    /**
     * A new Bundle is built on every read, so callers never share one instance.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable. A null value is still written under its key.
        when {
            Parcelable::class.java.isAssignableFrom(ThirdParty::class.java) -> {
                result.putParcelable("thirdParty", thirdParty as Parcelable?)
            }
            Serializable::class.java.isAssignableFrom(ThirdParty::class.java) -> {
                result.putSerializable("thirdParty", thirdParty as Serializable?)
            }
            else -> throw UnsupportedOperationException(
                "${ThirdParty::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        when {
            Parcelable::class.java.isAssignableFrom(AuthData::class.java) -> {
                result.putParcelable("authData", authData as Parcelable?)
            }
            Serializable::class.java.isAssignableFrom(AuthData::class.java) -> {
                result.putSerializable("authData", authData as Serializable?)
            }
            else -> throw UnsupportedOperationException(
                "${AuthData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Reports the name ActionLoginToEnterProfileName rather than the class name.
     */
    override fun toString(): String =
        "ActionLoginToEnterProfileName(thirdParty=$thirdParty, authData=$authData)"
}
