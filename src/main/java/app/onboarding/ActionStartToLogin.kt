package app.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dralatia.library.R

/** Navigation from the onboarding start screen to the email login. */
class ActionStartToLogin : NavDirections {
    override val actionId: Int = R.id.action_startFragment_to_loginFragment
    override val arguments: Bundle get() = Bundle()
}
