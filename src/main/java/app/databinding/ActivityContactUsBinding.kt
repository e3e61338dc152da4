package app.databinding

import android.view.View
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import toolbar.ToolbarBinding

/**
 * View binding of the contact page (layout activity_contact_us), in the order ContactUsActivity
 * builds it. Its listeners read some views under other names: the topic list is [clubList], the
 * topic row [bravaLor] and the line under it [bravaLorError], shown red while no topic is chosen.
 */
class ActivityContactUsBinding(
    val rootView: RelativeLayout,
    val footerActionText: TextView,
    val headerActionText: TextView,
    val toolbar: ToolbarBinding,
    val messageInput: TextInputEditText,
    val emailInput: TextInputEditText,
    val messageLayout: TextInputLayout,
    val emailLayout: TextInputLayout,
    val nameLayout: TextInputLayout,
    val nameInput: TextInputEditText,
    val submitButton: MaterialButton,
    val headerTitle: TextView,
    val statusText: TextView,
    val actionLayout: RelativeLayout,
    val divider: View,
    val descriptionText: TextView,
    val bottomLayout: RelativeLayout,
    val optionsList: ListView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    val clubList: ListView get() = optionsList
    val bravaLor: View get() = actionLayout
    val bravaLorError: View get() = divider
}
