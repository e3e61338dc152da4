/*
 * Wraps a user id string so it can travel in an Android Parcel as a single written string.
 */
package com.dralatia.library.view.model

import android.os.Parcel
import android.os.Parcelable
import app.model.parcelableCreator

data class UserId(val value: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Reading back a null string throws instead of building a UserId.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserId> = parcelableCreator { UserId(it.readString()!!) }
    }
}
