package app.event.profile

import app.account2.getBirthYear
import app.dralatia.mappers.Gender
import app.config.sync.UserPrefs
import app.model.PlayerProfile
import app.ui7.ageGroup
import app.wifi.BirthYear
import com.dralatia.library.util.AgeGroup

/**
 * Only profileName, ageGroup and skill may be null. Gender is always required.
 */
data class EventPlayerProfile(val profileName: String?, val gender: Gender, val ageGroup: AgeGroup?, val skill: PlayerProfile?)

/**
 * The stored player as events show them: getProfileState of app.coroutine.ProfileManager (an
 * R8-merged class that stays out), taken in place. The age group comes from the stored birth date;
 * none without one.
 */
fun UserPrefs.eventPlayerProfile(): EventPlayerProfile {
    val ageGroup = getBirthYear()?.let { BirthYear(it).ageGroup() }
    return EventPlayerProfile(prefs.getString("profile_name", null), getGenderType(), ageGroup, skill)
}
