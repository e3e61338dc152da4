package layouts

import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import banner.ClubSelectedBinding
import com.dralatia.library.view.customViews.textinput.PasswordInputView
import com.dralatia.library.view.customViews.textinput.TextInputView
import com.google.android.material.button.MaterialButton

/**
 * View binding of the email login (layout fragment_login), built by LoginFragment. [kind] is the
 * binding's number among the app's bindings, which the fragment passes and nothing reads.
 */
internal class FragmentLoginBinding(
    private val rootView: ScrollView,
    val contentLayout: ConstraintLayout,
    val emailField: TextInputView,
    val forgotText: TextView,
    val clubSelected: ClubSelectedBinding,
    val submitButton: MaterialButton,
    val passwordField: PasswordInputView,
    val signUpText: TextView,
    val claimBannerGroup: Group,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView

    // LoginUiStateCollector's names for the fields and the login button.
    val email get() = emailField
    val password get() = passwordField
    val loginButton get() = submitButton
}
