/*
 * Wraps a token string in an inline value class that can go into a Parcel, where only the string
 * itself is written and read back.
 */
package com.dralatia.library.view.model

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class AuthToken(
    val value: String
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AuthToken> = object : Parcelable.Creator<AuthToken> {
			// Throws if the string reads back as null.
			override fun createFromParcel(parcel: Parcel): AuthToken = AuthToken(parcel.readString()!!)

			override fun newArray(size: Int): Array<AuthToken?> = arrayOfNulls(size)
		}
	}
}
