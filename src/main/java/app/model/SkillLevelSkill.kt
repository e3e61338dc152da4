/*
 * Pairs a SkillLevel with the time it was last updated, and serves as a PlayerProfile whose
 * creation time is that update time. To parcel, it lets SkillLevel write its own fields first and
 * then writes the timestamp as a Serializable. CREATOR rebuilds it in the same order, starting
 * with SkillLevel.CREATOR, so the two sides must stay in step.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.dralatia.library.view.model.SkillLevel
import org.threeten.bp.OffsetDateTime

data class SkillLevelSkill(override val skillLevel: SkillLevel, val lastUpdated: OffsetDateTime): PlayerProfile, Parcelable {
    /**
     * The profile's creation time is not stored separately; it always equals lastUpdated.
     */
    override val createdOn: OffsetDateTime
        get() = this.lastUpdated

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // SkillLevel writes its own fields into the same parcel, so its format must match what
        // SkillLevel.CREATOR reads.
        skillLevel.writeToParcel(dest, flags)
        dest.writeSerializable(lastUpdated)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<SkillLevelSkill> {
            override fun createFromParcel(parcel: Parcel): SkillLevelSkill {
                val skillLevel = SkillLevel.CREATOR.createFromParcel(parcel)
                // The cast throws if the next serializable value in the parcel is not an
                // OffsetDateTime.
                val lastUpdated = parcel.readSerializable() as OffsetDateTime
                return SkillLevelSkill(skillLevel, lastUpdated)
            }

            override fun newArray(size: Int): Array<SkillLevelSkill?> {
                return arrayOfNulls(size)
            }
        }
    }
}
