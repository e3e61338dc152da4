/*
 * Skill given as a numeric handicap with its update time, which also serves as the creation time.
 */
package app.model

import android.os.Parcel
import org.threeten.bp.OffsetDateTime
import com.dralatia.library.view.model.SkillLevel
import java.math.BigDecimal

data class HandicapSkill(val handicap: BigDecimal, val lastUpdated: OffsetDateTime) : PlayerProfile {

    override val createdOn: OffsetDateTime
        get() = lastUpdated

    /**
     * Picks the first SkillLevel whose range contains the handicap, and throws if no level does.
     */
    override val skillLevel: SkillLevel
        get() = SkillLevel.values().first { it.contains(handicap) }

    override fun describeContents() = 0

    /**
     * The write order must match the CREATOR's reads: handicap first, then lastUpdated.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(handicap)
        dest.writeSerializable(lastUpdated)
    }

    companion object {

        @JvmField
        val CREATOR = parcelableCreator { HandicapSkill(it.readSerializable() as BigDecimal, it.readSerializable() as OffsetDateTime) }
    }
}
