/*
 * Holds approach-shot statistics and parcels them by hand. writeToParcel and CREATOR walk the
 * fields in the same fixed order, and they embed the two ApproachHits inline through their own
 * write and read methods.
 */
package com.dralatia.library.gameDetails.pgaShowGame.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Approach(
    val numberOfShots: Int,
    val performanceHcp: Double,
    val avgFromPin: Double,
    val hitsWithin15Feet: Int,
    val targetSize: Double,
    val targetsHit: ApproachHits,
    val percentageHits: ApproachHits
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The order is Int, Double, Double, Int, Double, then targetsHit and percentageHits;
     * createFromParcel reads by position, so any added or reordered field must change on both
     * sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(numberOfShots)
        dest.writeDouble(performanceHcp)
        dest.writeDouble(avgFromPin)
        dest.writeInt(hitsWithin15Feet)
        dest.writeDouble(targetSize)
        // Nested values are written with no type tag or null marker, so they cannot be null and
        // are read back through ApproachHits.CREATOR directly.
        targetsHit.writeToParcel(dest, flags)
        percentageHits.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Approach> = object : Parcelable.Creator<Approach> {
            // Reads targetsHit before percentageHits to mirror the write order; swapping them
            // would not fail but would exchange the two values.
            override fun createFromParcel(parcel: Parcel): Approach = Approach(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                ApproachHits.CREATOR.createFromParcel(parcel),
                ApproachHits.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Approach?> = arrayOfNulls(size)
        }
    }
}
