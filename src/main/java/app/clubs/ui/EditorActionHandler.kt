/*
 * An editor action listener whose behaviour is chosen by kind, with field and activity cast to
 * different types in each case. Kind 0 validates a profile name taken from the binding's input and
 * shows any error on the input layout. If the name is valid, it opens a confirmation dialog under
 * the request key "ChangeProfileName". Any other kind acts on enter, search or done: it sets a
 * boolean state flow to false, cancels the job held in a Ref and consumes the event.
 */
package app.clubs.ui

import app.dialog.DialogConfig
import com.dralatia.library.R
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import android.widget.TextView
import com.dralatia.library.view.activities.ChangeProfileNameActivity
import app.ui7.FragmentLauncher as DialogFactory
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import profile.ChangeProfileNameBinding as NoDataBinding

class EditorActionHandler(
    private val field: Any,
    private val kind: Int,
    private val activity: Any,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        when (kind) {
            // Validates the new profile name and asks for confirmation
            0 -> {
                // The trim predicate strips every leading and trailing character at or below a
                // space, control characters included.
                val profileName = (field as NoDataBinding).nameInput.text.toString().trim { it <= ' ' }
                (activity as ChangeProfileNameActivity).profileName = profileName

                val namePattern =
                    Pattern.compile("""[^\p{L}&^\p{Digit}]""" )
                // The checks run in order and the first failure wins. "Al" fails on length. "Al
                // ex" passes the length check with 5 characters, then fails on the space.
                val nameError: String? = when {
                    profileName == "" -> {
                        activity.getString(R.string.enter_name)
                    }
                    // The range is inclusive and counts UTF-16 units of the trimmed name.
                    profileName.length !in 5..25 -> {
                        activity.getString(
                            R.string.invalid_text_length,
                            activity.getString(R.string.profile),
                            "5-25"
                        )
                    }
                    // find() fails the name as soon as a single character matches the class. For
                    // example, the space in "John Smith" matches.
                    namePattern.matcher(profileName).find() -> {
                        activity.getString(R.string.disallowed_characters)
                    }
                    else -> null
                }

                // hasInjected is true while an error is shown. ProfileNameTextWatcher uses it to
                // clear the error on the next edit.
                activity.hasInjected = nameError != null

                activity.binding?.let {
                    it.nameInputLayout.error = nameError
                    if (nameError != null) {
                        // The scroll is posted so that it runs after the layout has measured the
                        // new error text.
                        it.scrollView.post { it.scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
                    }
                }

                if (nameError == null) {
                    activity.nameChanged = true

                    DialogFactory.newDialog(
                        DialogConfig(
                            activity.getString(R.string.change_profile_name),
                            activity.getString(R.string.are_you_sure_name_change, profileName),
                            activity.getString(R.string.dialog_save),
                            activity.getString(R.string.dialog_cancel),
                            requestKey = "ChangeProfileName"
                        )
                    ).show(activity.supportFragmentManager, "ChangeProfileName")
                }
                // The method returns false even when it has handled the action, so the input
                // method's default handling still runs.
                return false
            }
            else -> {
                // && binds tighter than ||, so the key event test applies only to an ENTER
                // key-down. Search and done match on actionId alone.
                val enterKeyPressed = actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event?.action == KeyEvent.ACTION_DOWN &&
                        event.keyCode == KeyEvent.KEYCODE_ENTER

                if (enterKeyPressed) {
                    (field as MutableStateFlow<Boolean>)
                        .value = false

                    (((activity as Ref.ObjectRef<Job?>).element))?.cancel()
                    return true
                }

                return false
            }
        }
    }
}
