package bindings

import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dralatia.library.view.customViews.textinput.TextInputView
import com.google.android.material.button.MaterialButton

/** View binding of the forgotten-password e-mail page (layout enter_email), built by ForgotPasswordEnterEmailFragment. */
internal class EnterEmailBinding(
    private val rootView: ScrollView,
    val contentLayout: ConstraintLayout,
    val emailInput: TextInputView,
    val sendButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView
}
