/*
 * Carries one shot's measurements and moves them through a Parcel field by field. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them in that same order,
 * so adding, removing or reordering a field must be done on both sides at once. Booleans are
 * written as ints. Each nullable field is written as an int flag, 0 for null and 1 for present,
 * followed by the value only when present. The two enums travel as their constant names.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.dralatia.mappers.LandingSurface
import app.dralatia.mappers.ShotType

data class Shot(val guid: String, val clubGuid: String?, val gameSessionGuid: String?, val gameReportIndex: Int, val isHidden: Boolean, val total: Double, val carry: Double, val flatCarry: Double, val ballSpeed: Double, val launchAngle: Double, val landingAngle: Double, val curve: Double, val height: Double, val hangTime: Double, val nearTarget: Double, val offTargetLine: Double?, val score: Double?, val distanceToTarget: Double?, val internalId: Long, val strokesGained: Double?, val distanceToPin: Double, val landingSurface: LandingSurface?, val shotType: ShotType?, val holeDistance: Double?, val yDistanceToPin: Double?, val inHazard: Boolean, val clubSpeed: Double?, val smashFactor: Double?, val spinRate: Int?): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here is the wire format, so every step must line up with the matching read
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null guid can be written here, but reading it back throws because the read asserts
        // non-null.
        dest.writeString(guid)
        dest.writeString(clubGuid)
        dest.writeString(gameSessionGuid)
        dest.writeInt(gameReportIndex)
        // Written as 1 or 0, and read back as true only for 1.
        dest.writeInt(if (isHidden) 1 else 0)
        dest.writeDouble(total)
        dest.writeDouble(carry)
        dest.writeDouble(flatCarry)
        dest.writeDouble(ballSpeed)
        dest.writeDouble(launchAngle)
        dest.writeDouble(landingAngle)
        dest.writeDouble(curve)
        dest.writeDouble(height)
        dest.writeDouble(hangTime)
        dest.writeDouble(nearTarget)
        // The flag is written first so the reader knows whether a double follows; for a null value
        // only the 0 is written.
        if (this.offTargetLine == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.offTargetLine as Double)
        }
        if (this.score == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.score as Double)
        }
        if (this.distanceToTarget == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.distanceToTarget as Double)
        }
        // internalId is never null and is written without a flag, between the nullable
        // distanceToTarget and strokesGained.
        dest.writeLong(internalId)
        if (this.strokesGained == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.strokesGained as Double)
        }
        dest.writeDouble(distanceToPin)
        if (landingSurface == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name, so renaming a LandingSurface constant breaks reading
            // shots parceled under the old name.
            dest.writeString(landingSurface.name)
        }
        if (shotType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by name for the same reason as landingSurface; a renamed ShotType constant
            // cannot be read back.
            dest.writeString(shotType.name)
        }
        if (this.holeDistance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.holeDistance as Double)
        }
        if (this.yDistanceToPin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.yDistanceToPin as Double)
        }
        // inHazard is a plain boolean-as-int with no presence flag, unlike the nullable fields
        // around it.
        dest.writeInt(if (inHazard) 1 else 0)
        if (this.clubSpeed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.clubSpeed as Double)
        }
        if (this.smashFactor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.smashFactor as Double)
        }
        if (this.spinRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // spinRate is the only nullable field written as an int instead of a double, so the
            // read side must use readInt for it.
            dest.writeInt(this.spinRate as Int)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Shot> {
            override fun createFromParcel(source: Parcel): Shot {
                // Reads mirror the writes one for one; a single mismatched read shifts every later
                // field.
                val guid = source.readString()!!
                val clubGuid = source.readString()
                val gameSessionGuid = source.readString()
                val gameReportIndex = source.readInt()
                // Any value other than 1 reads as false.
                val isHidden = source.readInt() == 1
                val total = source.readDouble()
                val carry = source.readDouble()
                val flatCarry = source.readDouble()
                val ballSpeed = source.readDouble()
                val launchAngle = source.readDouble()
                val landingAngle = source.readDouble()
                val curve = source.readDouble()
                val height = source.readDouble()
                val hangTime = source.readDouble()
                val nearTarget = source.readDouble()
                var offTargetLine: Double? = null
                // The value is read only after a flag of 1; otherwise the field stays null and
                // nothing more is consumed.
                if (source.readInt() == 1) {
                    offTargetLine = source.readDouble()
                }
                var score: Double? = null
                if (source.readInt() == 1) {
                    score = source.readDouble()
                }
                var distanceToTarget: Double? = null
                if (source.readInt() == 1) {
                    distanceToTarget = source.readDouble()
                }
                val internalId = source.readLong()
                var strokesGained: Double? = null
                if (source.readInt() == 1) {
                    strokesGained = source.readDouble()
                }
                val distanceToPin = source.readDouble()
                var landingSurface: LandingSurface? = null
                if (source.readInt() == 1) {
                    // valueOf throws if the stored name matches no LandingSurface constant.
                    landingSurface = LandingSurface.valueOf(source.readString()!!)
                }
                var shotType: ShotType? = null
                if (source.readInt() == 1) {
                    // valueOf throws if the stored name matches no ShotType constant.
                    shotType = ShotType.valueOf(source.readString()!!)
                }
                var holeDistance: Double? = null
                if (source.readInt() == 1) {
                    holeDistance = source.readDouble()
                }
                var yDistanceToPin: Double? = null
                if (source.readInt() == 1) {
                    yDistanceToPin = source.readDouble()
                }
                // Read between yDistanceToPin and clubSpeed, in the same position where it was
                // written.
                val inHazard = source.readInt() == 1
                var clubSpeed: Double? = null
                if (source.readInt() == 1) {
                    clubSpeed = source.readDouble()
                }
                var smashFactor: Double? = null
                if (source.readInt() == 1) {
                    smashFactor = source.readDouble()
                }
                var spinRate: Int? = null
                if (source.readInt() == 1) {
                    spinRate = source.readInt()
                }
                // Constructor arguments are positional, so the order here must follow the
                // declaration order of the properties, not the parcel order.
                return Shot(guid, clubGuid, gameSessionGuid, gameReportIndex, isHidden, total, carry, flatCarry, ballSpeed, launchAngle, landingAngle, curve, height, hangTime, nearTarget, offTargetLine, score, distanceToTarget, internalId, strokesGained, distanceToPin, landingSurface, shotType, holeDistance, yDistanceToPin, inHazard, clubSpeed, smashFactor, spinRate)
            }

            override fun newArray(size: Int): Array<Shot?> {
                return arrayOfNulls(size)
            }
        }
    }
}
