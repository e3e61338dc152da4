/*
 * A SparseBooleanArray that can travel in a Parcel; only the separate selection field is written,
 * and CREATOR rebuilds an instance holding it.
 */
package app.map

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseBooleanArray

class SelectionState : SparseBooleanArray, Parcelable {
    constructor() : super()
    constructor(size: Int) : super(size)

    var selection: SparseBooleanArray? = null
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(selection)
    }

    companion object {
        @JvmField val CREATOR = SelectionStateCreator()
    }
}
