/*
 * Holds counts for center, left and right, plus a center width, and carries them across an Android
 * Parcel.
 */
package com.dralatia.library.view.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.parcelableCreator

@Keep
data class ShotDispersionDriving(
    val center: Int,
    val centerWidth: Double,
    val left: Int,
    val right: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order of int, double, int, int mirrors the reads in CREATOR, so both must change
     * together or the fields shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(center)
        dest.writeDouble(centerWidth)
        dest.writeInt(left)
        dest.writeInt(right)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShotDispersionDriving> = parcelableCreator { ShotDispersionDriving(it.readInt(), it.readDouble(), it.readInt(), it.readInt()) }
    }
}
