package app.dialog.handicap

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.setPreviousSavedStateValue
import binding.NoDataBinding
import com.dralatia.library.view.dialogs.EnterHandicapDialog
import java.math.BigDecimal

// The handicap dialog's buttons (DialogButtonListener) read its binding and hand their result back
// under these names.

/** The result goes to the page that opened the dialog, under [key] of its saved state. */
fun RequestHelpers.Companion.setResult(fragment: Fragment, key: String, value: Any?) = fragment.setPreviousSavedStateValue(key, value)

val NoDataBinding.integerPicker get() = picker
val NoDataBinding.decimalPicker get() = secondPicker

/** The dialog closes as a plain dismiss does (neither state loss allowed nor called from onDismiss). */
@Suppress("UNUSED_PARAMETER")
fun EnterHandicapDialog.dismissDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) = dismiss()

/** PageLoader's case 0 (an R8-merged creator that stays out): the cancelled result, read back. */
object HandicapCancelledCreator : Parcelable.Creator<HandicapCancelled> {
    override fun createFromParcel(source: Parcel): HandicapCancelled {
        source.readInt()
        return HandicapCancelled
    }

    override fun newArray(size: Int): Array<HandicapCancelled?> = arrayOfNulls(size)
}

/** PageLoader's case 1: the entered handicap, read back. */
object HandicapEnteredCreator : Parcelable.Creator<UpdateHandicap> {
    override fun createFromParcel(source: Parcel) = UpdateHandicap(source.readSerializable() as BigDecimal)

    override fun newArray(size: Int): Array<UpdateHandicap?> = arrayOfNulls(size)
}
