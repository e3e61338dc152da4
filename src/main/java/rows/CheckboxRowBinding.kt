package rows

import android.widget.TextView
import app.databinding.ConfirmationRowBinding

/*
 * A form's check-box row (layout confirmation_row) under the names the privacy pages read it by.
 */

typealias CheckboxRowBinding = ConfirmationRowBinding

/** The row's text (its check box is the binding's own `checkbox`). */
val CheckboxRowBinding.title: TextView get() = titleView
