/*
 * Lists three distance unit choices, each with a unit label and a server id, and lets a choice be
 * passed inside a Parcel.
 */
package com.dralatia.library.view.helpers

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class DistanceType(val unit: String, val serverID: Int) : Parcelable {
	METRIC("Metric", 1),
	YARDS_FEET_INCHES("YardsFeetInches", 2),
	YARDS("Yards", 3);

	companion object {
		// Restores the constant from the name written by writeToParcel.
		@JvmField
		val CREATOR: Parcelable.Creator<DistanceType> = object : Parcelable.Creator<DistanceType> {
			override fun createFromParcel(parcel: Parcel): DistanceType =
				DistanceType.valueOf(parcel.readString()!!)

			override fun newArray(size: Int): Array<DistanceType?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() = 0

	/**
	 * Only the constant name is written, so renaming a constant breaks reading parcels that hold
	 * the old name; unit and serverID are not stored.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
	}
}
