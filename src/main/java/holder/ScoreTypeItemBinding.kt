package holder

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dralatia.library.view.customViews.textinput.PasswordInputView
import com.google.android.material.button.MaterialButton

/**
 * View binding of the new-password page (layout enter_new_password), built by
 * EnterNewPasswordFragment: the content layout, the password field and the button. [kind] is the
 * binding's number among the app's bindings, which nothing reads.
 */
class ScoreTypeItemBinding(
    private val rootView: FrameLayout,
    val layout: ConstraintLayout,
    val passwordInput: PasswordInputView,
    val button: MaterialButton,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
