package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import rows.CheckboxRowBinding

/**
 * The updated privacy policy page's views (layout fragment_updated_privacy_policy), as
 * UpdatedPrivacyPolicyFragment.inflateBinding looks them up: the acceptance row, Continue and the
 * policy link.
 */
class FragmentUpdatedPrivacyPolicyBinding(
    private val rootView: ConstraintLayout,
    val checkboxHolder: CheckboxRowBinding,
    val continueButton: MaterialButton,
    val button: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
