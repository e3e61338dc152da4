/*
 * Handles the two buttons of the handicap entry dialog. Kind 0 posts a cancelled result. Any other
 * kind reads both pickers, builds a BigDecimal with one decimal place and posts it as an update.
 * Both paths then dismiss the dialog.
 */
package app.dialog.handicap

import android.view.View
import app.wifi.RequestHelpers
import com.dralatia.library.view.customViews.NegativeValueNumberPicker
import com.dralatia.library.view.dialogs.EnterHandicapDialog
import java.math.BigDecimal

class DialogButtonListener(
    val dialog: EnterHandicapDialog,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.let { b ->
                RequestHelpers.setResult(b, "enter_handicap_dialog_result", HandicapCancelled)
                b.dismissDialog(false, false)
            }
            else -> dialog.let { b ->
                val binding = b.binding
                // If there is no binding, no result is posted, but the dialog is still dismissed.
                if (binding != null) {
                    val actualValue = (binding.integerPicker as NegativeValueNumberPicker).actualValue
                    val actualValue1 = (binding.decimalPicker as NegativeValueNumberPicker).actualValue
                    // Negative whole values are shifted by one so that -0.x can be entered
                    val decimal = BigDecimal(if (actualValue >= 0) actualValue else actualValue + 1)
                    // The tenths take the sign of the whole part. Pickers at -3 and 2 give -2 +
                    // -0.2 = -2.2, and pickers at 4 and 7 give 4.7.
                    val decimal1 = BigDecimal(if (actualValue < 0) -actualValue1 else actualValue1)
                        .divide(BigDecimal.TEN)
                    val decimal2 = decimal.add(decimal1)
                    // The sum never has more than one decimal place, so setScale(1) needs no
                    // rounding mode and cannot throw; a value of 4 becomes 4.0.
                    val decimal3 = decimal2.setScale(1)
                    RequestHelpers.setResult(b, "enter_handicap_dialog_result", UpdateHandicap(decimal3))
                }
                b.dismissDialog(false, false)
            }
        }
    }
}
