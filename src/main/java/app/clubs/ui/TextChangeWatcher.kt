/*
 * Routes Android text-change callbacks to one behaviour chosen by the integer kind, casting target
 * to the object that behaviour needs. Kinds 0, 1 and 5 act in onTextChanged and skip
 * afterTextChanged. Kinds 2, 3 and 4 act in afterTextChanged, and any other kind, including
 * negatives, revalidates a ValidatedField there. The behaviours filter adapters, clear a password
 * error, update validators and emit text from a form's lifecycle scope. beforeTextChanged does
 * nothing for any kind.
 */
package app.clubs.ui

import android.text.Editable
import android.text.TextWatcher
import app.leaderboard.LeaderboardLocationAdapter
import app.wifi.RequestHelpers
import app.forms.PresenceForm
import app.state.ValidatorHolder
import app.widgets.ValidatedField
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dralatia.library.view.activities.AddClubActivity
import com.dralatia.library.view.customViews.PasswordLayout
import com.dralatia.library.view.fragments.FindRangeFragment
import kotlinx.coroutines.launch

class TextChangeWatcher(
    val kind: Int,
    val target: Any?
) : TextWatcher {

    override fun beforeTextChanged(
        charSequence: CharSequence?, i1: Int, i2: Int, i3: Int
    ) {
        // Nothing to do before the text changes.
    }

    override fun onTextChanged(
        charSequence: CharSequence?, i1: Int, i2: Int, i3: Int
    ) {
        when (kind) {
            0 ->
                handleTextEvent1(charSequence, i1, i2, i3)
            1 ->
                handleTextEvent2(charSequence, i1, i2, i3)
            5 ->
                handleTextEvent5(charSequence, i1, i2, i3)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0, 1, 5 -> {}
            2 ->
                handleTextEvent3(editable)
            3 ->
                handleEditableSecond(editable)
            4 ->
                handleEditableThird(editable)
            else ->
                handleEditableFirst(editable)
        }
    }

    /**
     * Stores the Boolean verdict in isValid before notifying onValidationChanged, so the listener
     * reads the updated flag; a null Editable is validated as null.
     */
    private fun handleEditableFirst(editable: Editable?) {
        val validator = target as ValidatedField
        validator.isValid = validator.validate.invoke(editable?.toString()) as Boolean
        validator.onValidationChanged?.invoke(validator.isValid)
    }

    private fun handleEditableSecond(editable: Editable?) {
        val form = target as PresenceForm
        // Without a lifecycle scope the text is dropped; otherwise emission is launched in that
        // scope rather than awaited here.
        val scope = RequestHelpers.getLifecycleScope(form) ?: return
        scope.launch { form.emitText(editable) }
    }

    private fun handleEditableThird(editable: Editable?) {
        (target as ValidatorHolder).update(editable.toString())
    }

    private fun handleTextEvent1(
        charSequence: CharSequence?,
        i1: Int,
        i2: Int,
        i3: Int
    ) {
        // Any edit deactivates the second section and re-evaluates the submit button.
        val activity = target as AddClubActivity
        activity.setSecondSectionActivated(false)
        activity.updateSubmitButton()
    }

    private fun handleTextEvent2(charSequence: CharSequence?, i1: Int, i2: Int, i3: Int) {
        (target as LeaderboardLocationAdapter).filter.filter(charSequence)
    }

    /**
     * Clears an existing error as soon as the user edits and leaves the layout alone when there is
     * none.
     */
    private fun handleTextEvent3(editable: Editable?) {
        (target as PasswordLayout).apply {
            if (hasError) {
                setError(null)
            }
        }
    }

    private fun handleTextEvent5(charSequence: CharSequence?, i1: Int, i2: Int, i3: Int) {
        val fragment = target as FindRangeFragment
        fragment.rangeAdapter?.filter?.filter(charSequence)
        val behavior: BottomSheetBehavior<*> = fragment.mBottomSheetBehavior
        // Each keystroke filters the range adapter, if one exists, and sets the bottom sheet to
        // state 3 unless it is already in that state.
        if (behavior.state != 3) {
            behavior.state = 3
        }
    }
}
