// Stand-in for Urban Airship's com.urbanairship.push.PushMessage: a received push, kept as the
// bundle of its extras.
package com.urbanairship.push

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class PushMessage(private val data: Bundle) : Parcelable {

    val pushBundle: Bundle get() = Bundle(data)

    fun getExtra(key: String): String? = data.getString(key)

    fun getExtra(key: String, defaultValue: String): String = data.getString(key) ?: defaultValue

    val alert: String? get() = data.getString(EXTRA_ALERT)

    val title: String? get() = data.getString(EXTRA_TITLE)

    val sendId: String? get() = data.getString(EXTRA_SEND_ID)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(data)
    }

    companion object {
        const val EXTRA_ALERT = "com.urbanairship.push.ALERT"
        const val EXTRA_TITLE = "com.urbanairship.title"
        const val EXTRA_SEND_ID = "com.urbanairship.push.PUSH_ID"

        @JvmField
        val CREATOR = object : Parcelable.Creator<PushMessage> {
            override fun createFromParcel(source: Parcel): PushMessage =
                PushMessage(source.readBundle(PushMessage::class.java.classLoader) ?: Bundle())

            override fun newArray(size: Int): Array<PushMessage?> = arrayOfNulls(size)
        }
    }
}
