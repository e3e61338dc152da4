/*
 * A singleton result meaning the handicap dialog was cancelled; it carries no data and parcels as
 * a single int.
 */
package app.dialog.handicap

import android.os.Parcel
import android.os.Parcelable

object HandicapCancelled : HandicapDialogResult {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
    @JvmField val CREATOR: Parcelable.Creator<*> = HandicapCancelledCreator
}
