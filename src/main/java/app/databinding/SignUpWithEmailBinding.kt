package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R
import com.dralatia.library.view.customViews.ClubCheckbox
import com.dralatia.library.view.customViews.textinput.PasswordInputView
import app.form.FormField
import com.google.android.material.button.MaterialButton

/**
 * View binding of the e-mail sign-up form (layout sign_up_with_email), as SignUpWithEmailFragment
 * binds it: the three fields, the "log in instead" link, the marketing row (first) and the
 * privacy-policy row (second), and the sign-up button.
 */
class SignUpWithEmailBinding(
    private val rootView: ScrollView,
    val layout: LinearLayout,
    val emailField: FormField,
    val profileNameField: FormField,
    val passwordField: PasswordInputView,
    val linkText: TextView,
    val firstRow: ConfirmationRowBinding,
    val secondRow: ConfirmationRowBinding,
    val button: MaterialButton,
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView

    // The names the form's collectors and actions read the fields and rows by.
    val firstTextInput get() = emailField
    val secondTextInput get() = profileNameField
    val thirdTextInput get() = passwordField
    val emailInput get() = emailField
    val email get() = emailField
    val name get() = profileNameField
    val password get() = passwordField
    val marketing get() = firstRow
    val privacy get() = secondRow

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SignUpWithEmailBinding {
            val root = inflater.inflate(R.layout.sign_up_with_email, null, false) as ScrollView
            return SignUpWithEmailBinding(
                root,
                root.findViewById(R.id.sign_up_layout),
                root.findViewById(R.id.email_field),
                root.findViewById(R.id.profile_name_field),
                root.findViewById(R.id.password_field),
                root.findViewById(R.id.link_text),
                ConfirmationRowBinding.bind(root.findViewById(R.id.marketing_row)),
                ConfirmationRowBinding.bind(root.findViewById(R.id.privacy_row)),
                root.findViewById(R.id.sign_up_button),
            )
        }
    }
}

/** One check-box row of a form (layout confirmation_row): its text and its check box. */
class ConfirmationRowBinding(
    private val rootView: View,
    val titleView: TextView,
    val confirmationCheckBox: ClubCheckbox,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The check box, under the name the sign-up form's collectors read it by. */
    val checkbox get() = confirmationCheckBox

    companion object {
        @JvmStatic
        fun bind(root: View) = ConfirmationRowBinding(root, root.findViewById(R.id.row_title), root.findViewById(R.id.row_checkbox))
    }
}

/** The form's binding under the name its submit action and check-box collectors give it. */
typealias SignUpBinding = SignUpWithEmailBinding
