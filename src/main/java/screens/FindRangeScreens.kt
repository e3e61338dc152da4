package screens

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.model.Range
import com.dralatia.library.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialogs.RangeDialogListener

/** A tapped map marker's range: its name and city, and a button to the range's details. */
class RangeDialogFragment : DialogFragment() {
    var listener: RangeDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val range = requireArguments().getSerializable("range") as Range
        return AlertDialog.Builder(requireContext())
            .setTitle(range.name)
            .setMessage(range.city)
            .setPositiveButton(R.string.range_dialog_details) { _, _ -> listener?.onDetails(range) }
            .create()
    }
}

/** The views over the map (the page's header and the empty-list card) fade as the range sheet covers it. */
class SheetSlideCallback(private val header: View, private val emptyList: View) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(sheet: View, newState: Int) {}

    override fun onSlide(sheet: View, slideOffset: Float) {
        val alpha = 1f - slideOffset.coerceIn(0f, 1f)
        header.alpha = alpha
        emptyList.alpha = alpha
    }
}
