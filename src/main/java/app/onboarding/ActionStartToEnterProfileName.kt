package app.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dralatia.library.R
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData

/** Navigation from the onboarding start screen to choosing a profile name after a third-party sign-in. */
data class ActionStartToEnterProfileName(val thirdParty: ThirdParty?, val authData: AuthData?) : NavDirections {
    override val actionId: Int = R.id.action_startFragment_to_onboardingEnterProfileNameFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("thirdParty", thirdParty)
            putParcelable("authData", authData)
        }
}
