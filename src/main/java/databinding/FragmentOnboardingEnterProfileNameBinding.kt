package databinding

import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.form.FormField
import com.google.android.material.button.MaterialButton
import rows.CheckboxRowBinding

/**
 * The profile-name page's views (layout fragment_onboarding_enter_profile_name), as
 * OnboardingEnterProfileNameFragment.inflateBinding looks them up: the marketing and privacy
 * policy rows, Continue and the name (a TextInputView, kept as its public base FormField).
 */
class FragmentOnboardingEnterProfileNameBinding(
    private val rootView: ScrollView,
    val contentLayout: ConstraintLayout,
    val profileHeader: CheckboxRowBinding,
    val nameHeader: CheckboxRowBinding,
    val skipButton: MaterialButton,
    val nameField: FormField,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
