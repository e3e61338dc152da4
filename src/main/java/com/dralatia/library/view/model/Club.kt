/*
 * Describes one club with its id, names, order, hidden flag and two optional distance averages,
 * and copies it to and from a Parcel. The parcel holds no keys, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.dralatia.library.view.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Club(
		val guid: String,
		val typeId: String?,
		val category: String?,
		val displayName: String,
		val nickname: String?,
		val displayOrder: Int,
		val isHidden: Boolean,
		val flatCarryAverage: Double? = null,
		val totalDistanceAverage: Double? = null) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(guid)
		parcel.writeString(typeId)
		parcel.writeString(category)
		parcel.writeString(displayName)
		parcel.writeString(nickname)
		parcel.writeInt(displayOrder)
		parcel.writeInt(if (isHidden) 1 else 0)
		// Each nullable double is written as a 0 or 1 marker, followed by the value only when it
		// is present. For example, 150.5 is written as 1 then 150.5, while null is written as 0
		// alone.
		if (flatCarryAverage == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(flatCarryAverage!!)
		}
		if (totalDistanceAverage == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(totalDistanceAverage!!)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Returns a changed copy and leaves this instance as it is.
	 */
	fun withNickname(nickname: String): Club {
		return copy(nickname = nickname)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Club> = object : Parcelable.Creator<Club> {
			override fun createFromParcel(parcel: Parcel): Club = Club(
					parcel.readString()!!,
					parcel.readString(),
					parcel.readString(),
					parcel.readString()!!,
					parcel.readString(),
					parcel.readInt(),
					parcel.readInt() == 1,
					if (parcel.readInt() == 1) parcel.readDouble() else null,
					if (parcel.readInt() == 1) parcel.readDouble() else null)

			override fun newArray(size: Int): Array<Club?> = arrayOfNulls(size)
		}
	}
}
