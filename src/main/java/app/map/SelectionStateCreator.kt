/*
 * Rebuilds a SelectionState from a Parcel by reading the value writeToParcel wrote back into
 * selection, which stays null if null was written.
 */
package app.map

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseBooleanArray

class SelectionStateCreator : Parcelable.Creator<SelectionState> {
    override fun createFromParcel(parcel: Parcel): SelectionState {
        return SelectionState().apply { selection = parcel.readValue(SparseBooleanArray::class.java.classLoader) as SparseBooleanArray? }
    }

    override fun newArray(size: Int) = arrayOfNulls<SelectionState>(size)
}
