/*
 * Reads the player's profile from stored preferences, turns a raw distance into a display value
 * chosen by game mode, and forwards an accept or decline answer to the user repository.
 * formatDistance picks, by GameMode ordinal, rounded points, decimal points, a formatted distance,
 * an HioCount or null.
 */
package app.coroutine

import app.account.UserRepository
import app.distance2.DistanceFormatter
import app.distance2.DistanceFormatterWrapper
import app.event.profile.EventPlayerProfile
import app.dralatia.mappers.AcceptanceStatus
import app.wifi.RequestHelpers
import com.dralatia.library.enums.GameMode
import com.dralatia.library.util.AgeGroup
import java.math.BigDecimal
import kotlin.math.roundToInt

class ProfileManager(val profileStore: UserRepository) {

    fun getProfileState(): EventPlayerProfile {
        val userPrefs = profileStore.prefs
        val name = userPrefs.sharedPreferences.getString("profile_name", null)
        val gender = userPrefs.getGenderType()
        var ageGroup: AgeGroup? = null
        val birthdate = userPrefs.getBirthdate()
        // Without a stored birth date, ageGroup stays null.
        if (birthdate != null) {
            val year = app.wifi.BirthYear.parseBirthYear(birthdate)
            ageGroup = if (app.wifi.BirthYear.isAdult(year)) {
                AgeGroup.JUNIOR
            } else if (app.wifi.BirthYear.isSenior(year)) {
                AgeGroup.SENIOR
            } else {
                AgeGroup.ADULT
            }
        }
        val skill = userPrefs.getSkill2()
        return EventPlayerProfile(name, gender, ageGroup, skill)
    }

    fun formatDistance(distance: Double, lengthUnit: Int, gameMode: GameMode): ScoreValue? {
        val store = profileStore
        // Branches are keyed on the declaration order of GameMode.
        return when (gameMode.ordinal) {
            2, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                // Rounds to the nearest integer, with ties going up, so 12.5 becomes 13 and 12.4
                // becomes 12.
                val text = distance.roundToInt().toString()
                Points(text)
            }
            4 -> {
                // Building the BigDecimal from the string form keeps the digits as printed, for
                // example 0.1, rather than the exact binary value of the double.
                val value = distance.toString()
                val formatted = RequestHelpers.roundHalfEven(BigDecimal(value), 2)
                Points(formatted.toString())
            }
            3 -> {
                val distanceType = store.getDistanceType()
                val formatted = DistanceFormatter.format(distance.toFloat(), distanceType)
                Distance(formatted.first, formatted.second)
            }
            5 -> {
                // Values at or below 0.054 give an HioCount that holds lengthUnit. Larger values
                // are formatted as in the branch above, but through DistanceFormatterWrapper.
                if ((distance <= 0.054) == true) {
                    HioCount(lengthUnit)
                } else {
                    val distanceType = store.getDistanceType()
                    val formatted = DistanceFormatterWrapper.formatter.format(distance.toFloat(), distanceType)
                    Distance(formatted.first, formatted.second)
                }
            }
            // These modes give no value, so callers must handle null, and any ordinal not listed
            // throws.
            0, 1, 15 -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun updateAcceptance(accepted: Boolean): Result<*> {
        // The repository's Result is returned unchanged.
        val status = if (accepted) AcceptanceStatus.ACCEPT else AcceptanceStatus.DECLINE
        return profileStore.updateAcceptance(status)
    }
}
