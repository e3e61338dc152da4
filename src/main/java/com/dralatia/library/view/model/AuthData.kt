/*
 * Bundles an email, a user id and a token, each a wrapped string, so they can travel together in a
 * Parcel. writeToParcel writes the three raw strings, and CREATOR reads them back in the same
 * order and wraps each one again.
 */
package com.dralatia.library.view.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AuthData(
    val email: Email,
    val userId: UserId,
    val token: AuthToken
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(email.value)
		parcel.writeString(userId.value)
		parcel.writeString(token.value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AuthData> = object : Parcelable.Creator<AuthData> {
			override fun createFromParcel(parcel: Parcel): AuthData = AuthData(
				email = Email(parcel.readString()!!),
				userId = UserId(parcel.readString()!!),
				token = AuthToken(parcel.readString()!!)
			)

			override fun newArray(size: Int): Array<AuthData?> = arrayOfNulls(size)
		}
	}
}
