/*
 * Shows a full-width, bottom-anchored dialog whose NumberPicker lists the given strings, and
 * reports the chosen index and string to the listener when the confirm button is tapped.
 * onCreateView inflates the layout and binds confirm and numberPicker, onViewCreated fills the
 * picker and wires its listeners, and onStart sizes the window. The lateinit views must be bound
 * in onCreateView before onViewCreated touches them. selectedIndex and selectedValue are the
 * shared state: seeded from initialValue, updated on every wheel change and read on confirm.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dralatia.library.R

class NumberPickerDialog(
    private val initialValue: String = "",
    private val values: ArrayList<String> = ArrayList(),
    private val listener: ((Int, String) -> Unit)? = null,
) : DialogFragment() {

    private lateinit var confirm: TextView
    private lateinit var numberPicker: NumberPicker
    /**
     * Starts as initialValue even when no entry matches it, so confirming an untouched picker then
     * reports index 0 together with that unmatched string.
     */
    private var selectedValue: String
    private var selectedIndex: Int = 0

    init {
        selectedValue = initialValue
    }

    /**
     * The system re-creates a shown dialog through the no-argument constructor, without its values
     * and listener, so that one closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_number_picker_dialog, container, false)
        confirm = view.findViewById(R.id.picker_confirm_btn)
        numberPicker = view.findViewById(R.id.picker_select_number)
        return view
    }

    override fun onStart() {
        // Window setup runs before super.onStart(): width becomes the display width, height wraps
        // content, the background is transparent and the dialog sits at the bottom.
        val window = dialog!!.window
        val size = Point()
        window!!.windowManager.defaultDisplay.getSize(size)
        window.setLayout(size.x, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setGravity(Gravity.BOTTOM)

        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Copies values into the array the picker displays and locates initialValue; with
        // duplicates the last match wins, e.g. ["1","2","2"] with "2" selects index 2.
        val pickerValues = arrayOfNulls<String>(values.size)
        val size = values.size
        for (i in 0 until size) {
            val value = values[i]
            pickerValues[i] = value
            if (value == initialValue) {
                selectedIndex = i
                selectedValue = value
            }
        }

        // Positions run 0 to size-1, so each picker value is a direct index into pickerValues and
        // into values.
        numberPicker.maxValue = values.size - 1
        numberPicker.minValue = 0
        numberPicker.value = selectedIndex
        numberPicker.displayedValues = pickerValues
        numberPicker.wrapSelectorWheel = false

        numberPicker.setOnValueChangedListener { picker, _, newVal ->
            selectedIndex = newVal
            // Reads the label through displayedValues, so selectedValue is always the string shown
            // at position newVal.
            selectedValue = picker.displayedValues[newVal]
        }

        numberPicker.setOnClickListener {
            dismiss()
        }

        // DialogButtonClickListener's case 0, in place: the pick is reported, then the dialog closes.
        confirm.setOnClickListener {
            listener?.invoke(selectedIndex, selectedValue)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        listener?.run {
        }
        super.onDismiss(dialog)
    }

}
