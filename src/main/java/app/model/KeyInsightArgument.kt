/*
 * Parcelable insight argument wrapping one InsightHeader, stored as its constant name and restored
 * by enumValueOf.
 */
package app.model

import android.os.Parcel

data class KeyInsightArgument(
    val key: InsightHeader
) : ParcelableItem(), InsightArgument {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The stored name must match an InsightHeader constant when it is read back.
        parcel.writeString(key.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = parcelableCreator<KeyInsightArgument> {
            KeyInsightArgument(
                key = enumValueOf(it.readString() ?: "")
            )
        }
    }
}
