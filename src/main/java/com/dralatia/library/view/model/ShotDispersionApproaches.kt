/*
 * Holds counts for a center zone and four compass directions, plus a center diameter, and carries
 * them across an Android Parcel.
 */
package com.dralatia.library.view.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.parcelableCreator

@Keep
data class ShotDispersionApproaches(
    val center: Int,
    val centerDiameter: Double,
    val east: Int,
    val north: Int,
    val south: Int,
    val west: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR reads back an int, a double, then four ints in this same order, so adding or
     * reordering a field must change both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(center)
        dest.writeDouble(centerDiameter)
        dest.writeInt(east)
        dest.writeInt(north)
        dest.writeInt(south)
        dest.writeInt(west)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShotDispersionApproaches> = parcelableCreator { ShotDispersionApproaches(it.readInt(), it.readDouble(), it.readInt(), it.readInt(), it.readInt(), it.readInt()) }
    }
}
