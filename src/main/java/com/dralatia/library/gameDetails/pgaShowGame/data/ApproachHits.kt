/*
 * Five target-hit counts, one for each target area, parceled as five consecutive Ints that
 * Approach writes and reads inline within its own data.
 */
package com.dralatia.library.gameDetails.pgaShowGame.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ApproachHits(
    val targetsHitMiddle: Int,
    val targetsHitTop: Int,
    val targetsHitBottom: Int,
    val targetsHitStart: Int,
    val targetsHitEnd: Int
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The order is middle, top, bottom, start, end; CREATOR reads by position, so reordering
     * either side swaps counts without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(targetsHitMiddle)
        dest.writeInt(targetsHitTop)
        dest.writeInt(targetsHitBottom)
        dest.writeInt(targetsHitStart)
        dest.writeInt(targetsHitEnd)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApproachHits> = object : Parcelable.Creator<ApproachHits> {
            override fun createFromParcel(parcel: Parcel): ApproachHits = ApproachHits(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<ApproachHits?> = arrayOfNulls(size)
        }
    }
}
