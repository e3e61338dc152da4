package bindings

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * View binding of the password field (layout view_password_layout), built by PasswordLayout: the
 * input layout, its text and the show/hide toggle. [kind] is the binding's number among the app's
 * bindings, which nothing reads.
 */
class ScoreTypeItemBinding(
    private val rootView: RelativeLayout,
    val inputLayout: TextInputLayout,
    val editText: TextInputEditText,
    val toggleView: TextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}
