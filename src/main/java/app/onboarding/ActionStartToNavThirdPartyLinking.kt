package app.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dralatia.library.R
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData

/** Navigation from the onboarding start screen to linking a third-party sign-in to an existing account. */
data class ActionStartToNavThirdPartyLinking(val thirdParty: ThirdParty, val authData: AuthData) : NavDirections {
    override val actionId: Int = R.id.action_startFragment_to_nav_third_party_linking
    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("thirdParty", thirdParty)
            putParcelable("authData", authData)
        }
}
