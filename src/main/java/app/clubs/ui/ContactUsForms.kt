package app.clubs.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.model.SupportTopic
import app.wifi.RequestHelpers.Companion.showErrorMessage
import com.dralatia.library.view.activities.ContactUsActivity

// The contact page's listeners read its fields' checks, its panels and the topics under these names.

/** The name field's last check (the page keeps it as isReady). */
var ContactUsActivity.nameValid: Boolean
    get() = isReady
    set(value) { isReady = value }

/** The e-mail field's last check (isValidated). */
var ContactUsActivity.emailValid: Boolean
    get() = isValidated
    set(value) { isValidated = value }

/** The message field's last check, at least 10 characters (isRetained). */
var ContactUsActivity.validPhone: Boolean
    get() = isRetained
    set(value) { isRetained = value }

/** Shows the topic list or hides it. */
fun ContactUsActivity.setClubListVisible(visible: Boolean) {
    binding?.optionsList?.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows the form's fields or hides them (while the topic list is up). */
fun ContactUsActivity.setFormVisible(visible: Boolean) {
    binding?.run {
        for (field in listOf(nameLayout, emailLayout, messageLayout)) field.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/** The topic's name, as the topic list shows it. */
val SupportTopic.name: String get() = topic

/** A failed request's message, in the app's error dialog. */
fun showError(activity: FragmentActivity, error: Throwable) = activity.showErrorMessage(error)
