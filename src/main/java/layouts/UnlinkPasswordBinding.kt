package layouts

import android.widget.Button
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dralatia.library.view.customViews.PasswordLayout
import toolbar.ToolbarBinding

/**
 * View binding of the GDO unlink's password page (UnlinkGdoChangePasswordActivity): its button,
 * top bar and password field. [kind] is the binding's number among the app's bindings, which
 * nothing reads.
 */
class UnlinkPasswordBinding(
    private val rootView: FrameLayout,
    val button: Button,
    val header: ToolbarBinding,
    val passwordLayout: PasswordLayout,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
