package profile

import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import toolbar.ToolbarBinding

/**
 * View binding of the change-name screen (layout activity_change_profile_name), as
 * ChangeProfileNameActivity builds it: the clear button, the name field and its layout, the
 * scroll view and the top bar. Its listeners name it NoDataBinding too.
 */
class ChangeProfileNameBinding(
    private val rootView: RelativeLayout,
    val clear: AppCompatImageView,
    val nameInputLayout: TextInputLayout,
    val nameInput: TextInputEditText,
    val scrollView: ScrollView,
    val topBar: ToolbarBinding,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}
