/*
 * Top-level game-details record that combines a timestamp with summary, approach and tee-shot
 * stats. It is Parcelable, so one parcel holds the serialized date followed by each nested
 * object's fields in order.
 */
package com.dralatia.library.gameDetails.pgaShowGame.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.threeten.bp.OffsetDateTime

@Keep
data class PGAShowGameDetailsData(
    val date: OffsetDateTime,
    val summary: Summary,
    val approach: Approach,
    val teeShots: TeeShots
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // OffsetDateTime goes through writeSerializable, so it must be Serializable. The nested
        // objects follow inline in this order.
        dest.writeSerializable(date)
        summary.writeToParcel(dest, flags)
        approach.writeToParcel(dest, flags)
        teeShots.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PGAShowGameDetailsData> =
            object : Parcelable.Creator<PGAShowGameDetailsData> {
                // Reads the date and casts it back to OffsetDateTime, then each nested CREATOR
                // consumes its own fields from the current parcel position; this order must match
                // writeToParcel exactly, and TeeShots must read exactly what teeShots wrote.
                override fun createFromParcel(parcel: Parcel): PGAShowGameDetailsData = PGAShowGameDetailsData(
                    parcel.readSerializable() as OffsetDateTime,
                    Summary.CREATOR.createFromParcel(parcel),
                    Approach.CREATOR.createFromParcel(parcel),
                    TeeShots.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<PGAShowGameDetailsData?> = arrayOfNulls(size)
            }
    }
}
