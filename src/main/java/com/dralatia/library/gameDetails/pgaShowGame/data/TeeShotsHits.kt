/*
 * Three hit counts (middle, start, end) that are written as plain ints, so they can be embedded
 * inside a TeeShots parcel.
 */
package com.dralatia.library.gameDetails.pgaShowGame.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.dialog.handicap.ParcelCreator

@Keep
data class TeeShotsHits(
    val targetsHitMiddle: Int,
    val targetsHitStart: Int,
    val targetsHitEnd: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeeShotsHits> = ParcelCreator(14)
    }

    override fun describeContents(): Int = 0

    /**
     * TeeShots.writeToParcel places these three ints inline in its own parcel, so a reader must
     * take them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(targetsHitMiddle)
        dest.writeInt(targetsHitStart)
        dest.writeInt(targetsHitEnd)
    }
}
