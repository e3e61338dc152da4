/*
 * A result carrying the entered handicap. The value is written as a Serializable, which is the
 * same format PageLoader kind 1 reads back.
 */
package app.dialog.handicap

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class UpdateHandicap(val handicap: BigDecimal) : HandicapDialogResult {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(handicap)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<*> = HandicapEnteredCreator
    }
}
