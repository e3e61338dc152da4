/*
 * Parcelable insight argument carrying one distance in meters, written and read back as a single
 * double.
 */
package app.model

import android.os.Parcel

data class DistanceInsightArgument(
    val meters: Double
) : ParcelableItem(), InsightArgument {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(meters)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = parcelableCreator<DistanceInsightArgument> {
            DistanceInsightArgument(
                meters = it.readDouble()
            )
        }
    }
}
