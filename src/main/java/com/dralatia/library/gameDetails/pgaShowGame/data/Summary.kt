/*
 * Performance handicap and target-hit count, parceled as a Double followed by an Int.
 */
package com.dralatia.library.gameDetails.pgaShowGame.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Summary(val performanceHcp: Double, val targetsHit: Int) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(performanceHcp)
        dest.writeInt(targetsHit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Summary> = object : Parcelable.Creator<Summary> {
            // Reads the Double before the Int to mirror writeToParcel; PGAShowGameDetailsData
            // calls this right after reading the date.
            override fun createFromParcel(parcel: Parcel): Summary =
                Summary(parcel.readDouble(), parcel.readInt())

            override fun newArray(size: Int): Array<Summary?> = arrayOfNulls(size)
        }
    }
}
