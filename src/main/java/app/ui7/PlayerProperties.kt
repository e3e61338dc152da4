package app.ui7

import analytics3.AnalyticsTracker
import app.account.UserModel
import app.dralatia.mappers.Gender
import app.model.HandicapSkill
import app.model.PlayerProfile
import app.wifi.BirthYear
import com.dralatia.library.enums.Stance
import com.dralatia.library.util.AgeGroup
import userprops.UserPropertiesData

/*
 * The player's analytics user properties, as top-level functions: their callers import them from
 * app.ui7. They stand in PlayerModels.kt too, which stays out (an R8-merged catch-all whose other
 * members are the reflection library's function descriptors and the tracer's wrappers).
 */

/**
 * hasSkillInfo needs stance, skill, birthdate and gender all set. A favoriteRangeId of -1 and a
 * null language both become "undefined".
 */
fun UserModel.toDisplayModel(granted: Boolean): UserPropertiesData = UserPropertiesData(
    acceptsEmailMarketing,
    skill,
    stance != Stance.NONE && skill != null && birthdate != null && gender != Gender.NONE,
    stance,
    birthdate?.let { BirthYear(BirthYear.parseBirthYear(it)).ageGroup() },
    gender,
    if (favoriteRangeId == -1) "undefined" else favoriteRangeId.toString(),
    granted,
    anovaId !== null,
    language ?: "undefined",
    ssoGdo !== null,
)

/** The player's age group by birth year (analytics, events). */
fun BirthYear.ageGroup(): AgeGroup = when {
    // BirthYear's "isAdult" is true up to 18 years, the junior check PlayerModels names.
    BirthYear.isAdult(this) -> AgeGroup.JUNIOR
    BirthYear.isSenior(this) -> AgeGroup.SENIOR
    else -> AgeGroup.ADULT
}

/** A null skill reports "undefined" and no handicap. */
fun AnalyticsTracker.addSkillInfoRows(model: PlayerProfile?) {
    setUserProperties(mapOf(
        "Skill Level" to (model?.skillLevel?.let { EnumLabels.skillLevelToString(it) } ?: "undefined"),
        "Has Handicap" to EnumLabels.booleanToString(model is HandicapSkill),
    ))
}
