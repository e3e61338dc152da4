/*
 * Parcelable value holding nine mean shot measurements, a flag and three optional club readings,
 * so the set can pass between Android components. writeToParcel and CREATOR must agree field for
 * field: nine doubles, one int flag, then three optional doubles, each preceded by a presence
 * marker.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Average(
    val meanTotalDistance: Double,
    val meanBallSpeed: Double,
    val meanFlatCarry: Double,
    val meanCurve: Double,
    val meanHangTime: Double,
    val meanHeight: Double,
    val meanLandingAngle: Double,
    val meanLaunchAngle: Double,
    val meanOffTargetLine: Double,
    val isOfflineIsAllNull: Boolean,
    val clubSpeed: Double?,
    val spinRate: Double?,
    val smashFactor: Double?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(meanTotalDistance)
        dest.writeDouble(meanBallSpeed)
        dest.writeDouble(meanFlatCarry)
        dest.writeDouble(meanCurve)
        dest.writeDouble(meanHangTime)
        dest.writeDouble(meanHeight)
        dest.writeDouble(meanLandingAngle)
        dest.writeDouble(meanLaunchAngle)
        dest.writeDouble(meanOffTargetLine)
        // The boolean is stored as an int, and the reader maps only 1 back to true.
        dest.writeInt(if (isOfflineIsAllNull) 1 else 0)
        // Each nullable field is written as a presence flag so the reader can check the flag
        // before reading a double. For example, clubSpeed = 40.0 writes 1 then 40.0, while null
        // writes only 0.
        clubSpeed?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
        spinRate?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
        smashFactor?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Reads in exactly the order writeToParcel writes, so moving a field on either side shifts
         * every later value.
         */
        @JvmField val CREATOR = parcelableCreator { source ->
            Average(
                meanTotalDistance = source.readDouble(),
                meanBallSpeed = source.readDouble(),
                meanFlatCarry = source.readDouble(),
                meanCurve = source.readDouble(),
                meanHangTime = source.readDouble(),
                meanHeight = source.readDouble(),
                meanLandingAngle = source.readDouble(),
                meanLaunchAngle = source.readDouble(),
                meanOffTargetLine = source.readDouble(),
                isOfflineIsAllNull = source.readInt() == 1,
                clubSpeed = if (source.readInt() == 1) source.readDouble() else null,
                spinRate = if (source.readInt() == 1) source.readDouble() else null,
                smashFactor = if (source.readInt() == 1) source.readDouble() else null
            )
        }
    }
}
