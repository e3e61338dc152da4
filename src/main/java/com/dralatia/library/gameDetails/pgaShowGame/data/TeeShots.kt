/*
 * Tee-shot statistics (shot count, performance handicap, average and longest distance, target size
 * and two hit breakdowns), made Parcelable so they can be passed between Android components.
 */
package com.dralatia.library.gameDetails.pgaShowGame.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.dialog.handicap.ParcelCreator

@Keep
data class TeeShots(
    val numberOfShots: Int,
    val performanceHcp: Double,
    val avgDistance: Double,
    val longestShot: Double,
    val targetSize: Double,
    val targetsHit: TeeShotsHits,
    val percentageHits: TeeShotsHits
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeeShots> = ParcelCreator(13)
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order, with the two nested hit records added last. Whatever
     * reads the parcel must take them in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(numberOfShots)
        dest.writeDouble(performanceHcp)
        dest.writeDouble(avgDistance)
        dest.writeDouble(longestShot)
        dest.writeDouble(targetSize)
        targetsHit.writeToParcel(dest, flags)
        percentageHits.writeToParcel(dest, flags)
    }
}
