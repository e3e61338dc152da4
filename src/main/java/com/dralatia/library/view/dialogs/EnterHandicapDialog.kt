/*
 * Shows a handicap, passed in through navigation arguments as a decimal number, on two number
 * pickers: one for the whole part from -10 to 54 and one for tenths from 0 to 9. onCreateView
 * inflates the layout, checks that the required child views exist and keeps them in a binding.
 * onViewCreated runs after it and reads that binding to configure the pickers, link them and
 * attach listeners to the two buttons. The dialog window gets a transparent background, and
 * cancelling the dialog dismisses the fragment.
 */
package com.dralatia.library.view.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import binding.NoDataBinding
import com.google.android.material.button.MaterialButton
import com.dralatia.library.view.customViews.NegativeValueNumberPicker
import app.dialog.handicap.EnterHandicapDialogArgs
import app.dialog.handicap.DialogButtonListener
import app.dialog.handicap.HandicapFormatter
import java.math.BigDecimal
import kotlin.math.absoluteValue
import app.map.ConfigurationValues

class EnterHandicapDialog : DialogFragment() {

    /**
     * Set only in onCreateView, once every required view was found; until then it is null, and
     * onViewCreated's binding?.run block does nothing.
     */
    var binding: NoDataBinding? = null
    /**
     * Read lazily from the fragment's arguments on first use, which here is in onViewCreated.
     */
    private val args by navArgs<EnterHandicapDialogArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with the container only for layout params, not attached to it; the returned
        // view becomes the dialog's content.
        val view = inflater.inflate(2131558490, container, false)

        // Look up every required view; the id of the first missing one is reported
        var id = 2131362090
        if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
            id = 2131362094
            val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (button != null) {
                id = 2131362235
                val picker = ViewBindings.findChildViewById<NegativeValueNumberPicker>(view, id)
                if (picker != null) {
                    id = 2131362533
                    val otherPicker = ViewBindings.findChildViewById<NegativeValueNumberPicker>(view, id)
                    if (otherPicker != null) {
                        id = 2131362790
                        val otherButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                        if (otherButton != null) {
                            id = 2131363127
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                // The barrier and the text view are only checked for, not kept;
                                // the binding holds the root, both buttons and both pickers.
                                binding = NoDataBinding(view as ConstraintLayout, button, picker, otherPicker, otherButton, 8)

                                dialog?.apply {
                                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                }

                                // Returns the same view that was inflated, now typed as the
                                // binding's root.
                                return binding?.root as ConstraintLayout?
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the last tried id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val handicap = args.handicap
        // Inside this block picker, secondPicker, button and secondButton are the binding's
        // members, each cast to its concrete view type. The two buttons each get a
        // DialogButtonListener on this dialog, told apart by index 0 and 1, as the two pickers'
        // HandicapFormatter instances are.
        binding?.run {
            handicap.apply {
                val _int = toInt()
                // Negative handicaps are shifted down by one on the picker, -0.x too (its whole part is 0)
                val plusMinusHandicap = if (signum() < 0) _int - 1 else _int
                // For a handicap of -2.3, toInt gives -2 and the shift gives -3; for 12.7 the
                // whole part stays 12.
                val handicapPicker = picker as NegativeValueNumberPicker
                handicapPicker.setConfiguration(
                    ConfigurationValues(
                        -10,
                        54,
                        plusMinusHandicap,
                        HandicapFormatter(this@EnterHandicapDialog, 0)
                    )
                )
                // PickerValueListener's case 0, in place: at the highest whole value no tenths can
                // be added.
                handicapPicker.setOnValueChangedListener { picker, _, newVal ->
                    (secondPicker as NegativeValueNumberPicker).maxValue = if (newVal == picker.maxValue) 0 else 9
                }
                // BigDecimal.remainder keeps the sign of the dividend, hence absoluteValue: -2.3
                // gives -23, then -3, then 3, and 12.7 gives 127, then 7.
                val _decimal = (this * BigDecimal.TEN).remainder(BigDecimal.TEN).toInt().absoluteValue
                (secondPicker as NegativeValueNumberPicker).setConfiguration(ConfigurationValues(0, 9, _decimal, HandicapFormatter(this@EnterHandicapDialog, 1)))
            }

            (button as MaterialButton).setOnClickListener(DialogButtonListener(this@EnterHandicapDialog, 0))
            (secondButton as MaterialButton).setOnClickListener(DialogButtonListener(this@EnterHandicapDialog, 1))
        }
        dialog?.apply {
            // Any cancel of the dialog window also removes this fragment through dismiss().
            setOnCancelListener { this@EnterHandicapDialog.dismiss() }
        }
    }
}
