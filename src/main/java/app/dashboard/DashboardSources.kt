package app.dashboard

import app.account.UserRepository
import app.config.sync.InitialDataSaver
import app.config.sync.UserPrefs
import app.coroutine.EventListState
import app.course.ServiceRepository
import app.course.UserClubRepository
import app.dralatia.mappers.Gender
import app.model.PlayerProfile
import app.model.Range
import com.dralatia.library.enums.Stance

/*
 * The names DashboardViewModel reads its sources under, for members they hold under others.
 */

/** The user's stored profile and settings. */
internal val UserRepository.preferences: UserPrefs get() = userCache

internal val UserPrefs.stanceFlow get() = stance

internal val UserPrefs.genderFlow get() = gender

/** How many of the four profile steps (stance, skill, birth date, gender) the user has filled in. */
internal fun UserRepository.getCompletedSteps(stance: Stance, skill: PlayerProfile?, birthdate: String?, gender: Gender): Int =
    listOf(stance != Stance.NONE, skill != null, birthdate != null, gender != Gender.NONE).count { it }

/** The profile is complete when all four steps are filled in. */
internal fun UserRepository.isProfileComplete(completedSteps: Int): Boolean = completedSteps == 4

/** Reads the signed-in user from the back end again (its result is not needed). */
internal suspend fun UserRepository.syncProfile() {
    loadUserSafely()
}

/** The user's ranges. */
internal suspend fun UserClubRepository.loadRange(): Result<List<Range>> = fetchUserClubs()

/** How a range is checked in at, by its type: 0 by a bay's QR code, 1 over the range's Wi-Fi, else through the hybrid selector. */
internal val Range.checkInType get() = rangeType ?: app.model.LocationState.MONITOR

/** The range Home's events are for; with none, joining an event opens the event list. */
internal val EventListState.activeEvent: Range? get() = range

/** The initial data's store, whose preferences hold Home's "pref_whats_new" flag. */
internal val ServiceRepository.preferences: InitialDataSaver get() = cache

internal val InitialDataSaver.prefs get() = preferences

internal val InitialDataSaver.sharedPreferences get() = preferences
