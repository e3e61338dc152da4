package app.clubs.ui

import android.text.Editable
import android.text.TextWatcher
import com.dralatia.library.view.activities.AddClubActivity

/**
 * The add-club form's nickname watcher (TextChangeWatcher's kind 0, taken in place): while the text
 * changes, the nickname's error mark is cleared and the submit button's state follows the form.
 */
class NicknameTextWatcher(private val activity: AddClubActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.setSecondSectionActivated(false)
        activity.updateSubmitButton()
    }

    override fun afterTextChanged(s: Editable?) {}
}
