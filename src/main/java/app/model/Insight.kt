/*
 * Parcelable description of an insight: three optional InsightHeader values, two lists of
 * Parcelable arguments and a required InsightType. Enums travel by their constant name and are
 * restored with valueOf, so writer and reader must use the same constant names. The reader in
 * CREATOR takes the fields in the exact order writeToParcel emits them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Insight(
    val header: InsightHeader?,
    val headerArgs: List<Parcelable>,
    val insight: InsightHeader?,
    val insightArgs: List<Parcelable>,
    val insightDetails: InsightHeader?,
    val type: InsightType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An optional header is written as a presence int, 0 for null or 1 followed by the enum
        // name, and the reader checks that int before reading a string.
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(header.name)
        }
        // A list is written as its count and then each element, so the reader can build a List of
        // exactly that size. An empty list writes just 0.
        parcel.writeInt(headerArgs.size)
        headerArgs.forEach { param ->
            parcel.writeParcelable(param, flags)
        }
        if (insight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(insight.name)
        }
        parcel.writeInt(insightArgs.size)
        insightArgs.forEach { param ->
            parcel.writeParcelable(param, flags)
        }
        if (insightDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(insightDetails.name)
        }
        // type is non-null and written without a flag, so it is the last string the reader takes.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = parcelableCreator<Insight> { parcel ->
            Insight(
                header = if (parcel.readInt() == 0) null else parcel.readString()?.let {
                    InsightHeader.valueOf(it)
                },
                headerArgs = List(parcel.readInt()) {
                    // Elements are loaded with this class's classloader, and a null element makes
                    // the !! throw.
                    parcel.readParcelable(Insight::class.java.classLoader)!!
                },
                insight = if (parcel.readInt() == 0) null else parcel.readString()?.let {
                    InsightHeader.valueOf(it)
                },
                insightArgs = List(parcel.readInt()) {
                    parcel.readParcelable(Insight::class.java.classLoader)!!
                },
                insightDetails = if (parcel.readInt() == 0) null else parcel.readString()?.let {
                    InsightHeader.valueOf(it)
                },
                type = parcel.readString()?.let {
                    InsightType.valueOf(it)
                }!!
            )
        }
    }
}
