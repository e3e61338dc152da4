/*
 * Rebuilds TaldaBexCourseData from a parcel by reading course id, hole type name and tee id in
 * that order, which must match the order they were written; a null or unknown hole type name
 * throws.
 */
package taldabex

import android.os.Parcel
import android.os.Parcelable

import app.dralatia.mappers.HoleCount as HoleType

import com.dralatia.library.event.taldabex.TaldaBexCourseData

internal class TaldaBexCourseDataCreator : Parcelable.Creator<TaldaBexCourseData> {
    override fun createFromParcel(parcel: Parcel) = TaldaBexCourseData(
        courseId = parcel.readString(),
        holeType = HoleType.valueOf(
            value = parcel.readString()!!
        ),
        teeId = parcel.readString(),
    )

    override fun newArray(size: Int) = arrayOfNulls<TaldaBexCourseData>(
        size = size
    )
}
