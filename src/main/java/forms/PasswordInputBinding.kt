package forms

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dralatia.library.view.customViews.textinput.PasswordInputView
import com.google.android.material.button.MaterialButton

/**
 * View binding of the current-password step (layout change_password_enter_current): the root,
 * which is also the container a tap on clears the focus of, the action button and the field.
 */
class PasswordInputBinding(
    private val root: ConstraintLayout,
    val container: ConstraintLayout,
    val actionButton: MaterialButton,
    val passwordInput: PasswordInputView,
) : ViewBinding {
    override fun getRoot(): View = root
}
