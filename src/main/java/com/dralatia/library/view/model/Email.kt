/*
 * Wraps an email string in an inline value class for Parcel use: only the string is written, and
 * the wrapper is rebuilt from it, throwing if the string reads back as null.
 */
package com.dralatia.library.view.model

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class Email(val value: String) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Email> = object : Parcelable.Creator<Email> {
			override fun createFromParcel(parcel: Parcel): Email = Email(parcel.readString()!!)

			override fun newArray(size: Int): Array<Email?> = arrayOfNulls(size)
		}
	}
}
