/*
 * An immutable set of user profile and settings values. Marketing status, stance, language and the
 * boolean flags must always be supplied, while skill, ageGroup, gender and homeRangeId may be
 * null.
 */
package userprops

import app.dralatia.mappers.Gender
import app.dralatia.mappers.EmailMarketingOption
import app.model.PlayerProfile
import com.dralatia.library.enums.Stance
import com.dralatia.library.util.AgeGroup

data class UserPropertiesData(
    val marketingStatus: EmailMarketingOption,
    val skill: PlayerProfile?,
    val profileCompleted: Boolean,
    val stance: Stance,
    val ageGroup: AgeGroup?,
    val gender: Gender?,
    val homeRangeId: String?,
    val locationPermission: Boolean,
    val anovaUser: Boolean,
    val appLanguage: String,
    val isGdoUser: Boolean
)
