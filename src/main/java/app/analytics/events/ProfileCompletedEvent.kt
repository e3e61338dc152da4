/*
 * Builds the "Profile Completed" analytics event from a profile update, adding a property only for
 * the fields that carry a value. Stance, skill and gender are each mapped to fixed display strings
 * in the init block, and the finished map becomes the event's properties.
 */
package app.analytics.events

import app.model.CompleteProfileUpdate
import app.model.HandicapSkill
import app.dralatia.mappers.Gender
import common.skillLevelName
import com.dralatia.library.enums.Stance
import models.NamedProperties

data class ProfileCompletedEvent(val update: CompleteProfileUpdate) : NamedProperties {

    override val properties: Map<String, Any>

    init {
        // A LinkedHashMap keeps insertion order, so properties come out as stance, skill level,
        // handicap, then gender.
        val mutableMap = LinkedHashMap<String, Any>()

        update.stance?.let { stance ->
            val stanceName = when (stance) {
                // Any stance other than LEFT, including any other enum value, is reported as
                // "Righty".
                Stance.LEFT -> "Lefty"
                else -> "Righty"
            }
            mutableMap["Selected Stance"] = stanceName
        }

        update.skill?.let { skill ->
            mutableMap["Selected Skill Level"] = skillLevelName(skill.skillLevel)

            if (skill is HandicapSkill) {
                // toInt drops the fraction, so a handicap of 12.7 is sent as 12.
                val handicap = skill.handicap.toInt()
                mutableMap["Selected Handicap"] = handicap
            }
        }

        val gender = update.gender
        // With NONE the key is left out entirely; any value other than MALE or FEMALE is reported
        // as "Other".
        if (gender != Gender.NONE) {
            val genderName = when (gender) {
                Gender.MALE -> "Man"
                Gender.FEMALE -> "Woman"
                else -> "Other"
            }
            mutableMap["Selected Gender"] = genderName
        }

        properties = mutableMap
    }

    override val name: String get() = "Profile Completed"
}
