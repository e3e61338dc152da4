/*
 * Responds to number picker changes for two dialogs, chosen by kind. Kind 0 caps the handicap
 * dialog's tenths picker. Any other kind records the selection in a NumberPickerDialog and
 * forwards it to that dialog's listener.
 */
package app.dialog.handicap

import android.widget.NumberPicker
import app.dialog.NumberPickerDialog
import app.fragment.BaseDialogFragment
import com.dralatia.library.view.customViews.NegativeValueNumberPicker
import com.dralatia.library.view.dialogs.EnterHandicapDialog

class PickerValueListener(
    val owner: BaseDialogFragment,
    val kind: Int,
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when (kind) {
            0 -> {
                // Each branch casts owner, so a kind that does not match the owner's type throws
                // ClassCastException.
                val b1 = owner as EnterHandicapDialog
                // At the highest whole value no tenths can be added
                val maxValue = if (newVal == picker.maxValue) 0 else 9
                // With maxValue 54, choosing 54 limits the tenths to 0, while choosing 53 allows 0
                // to 9.
                b1.binding?.let { (it.decimalPicker as NegativeValueNumberPicker).maxValue = maxValue }
            }
            else -> {
                val b1 = owner as NumberPickerDialog
                b1.selectedIndex = newVal
                val values = b1.values
                // newVal must be a valid index into values, and the element at that index must be
                // a String.
                b1.selectedValue = values[newVal] as String
                b1.listener?.onItemSelected(newVal, values[newVal] as String)
            }
        }
    }
}
