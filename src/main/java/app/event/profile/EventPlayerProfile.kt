package app.event.profile

import app.dralatia.mappers.Gender
import app.model.PlayerProfile
import com.dralatia.library.util.AgeGroup

/**
 * Only profileName, ageGroup and skill may be null. Gender is always required.
 */
data class EventPlayerProfile(val profileName: String?, val gender: Gender, val ageGroup: AgeGroup?, val skill: PlayerProfile?)
