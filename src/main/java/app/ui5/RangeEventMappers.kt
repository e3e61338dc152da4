package app.ui5

import app.dralatia.mappers.HoleCount
import app.event3.EventStatus
import app.event3.RangeEvent2
import app.wifi.RequestHelpers
import com.dralatia.library.feature.event.data.api.models.LeaderboardCategory as ApiLeaderboardCategory
import com.dralatia.library.feature.event.data.api.models.RangeEvent as ApiRangeEvent
import com.dralatia.library.feature.event.data.api.models.Sponsor as ApiSponsor
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import com.dralatia.library.feature.event.domain.models.LeaderboardGender
import com.dralatia.library.util.AgeGroup
import com.dralatia.library.view.model.SkillLevel
import org.threeten.bp.OffsetDateTime
import app.range.RangeEvent2 as StoredRangeEvent

/*
 * The event mappers of EventMappersKt.kt, for the event types the build holds: that file stays out
 * (its text-selection half calls Compose's private internals), and its mappers name types that
 * no file declares (RangeEventDto is the events table's row, app.range.RangeEvent2). The domain
 * event keeps each sponsor as its image URL, the first commit's RangeEvent2 holding strings.
 */

/** Exact, case-sensitive names; any other name becomes CANCELED. */
private fun eventStatusOf(name: String): EventStatus = when (name) {
    "Upcoming" -> EventStatus.UPCOMING
    "Ongoing" -> EventStatus.ONGOING
    "Ended" -> EventStatus.ENDED
    else -> EventStatus.CANCELED
}

/**
 * Times are written with toString, which gives OffsetDateTime's ISO-8601 form that
 * OffsetDateTime.parse reads back. A null sponsor URL becomes an empty string, null leaderboard
 * categories are dropped, and status and gameMode pass through unchanged.
 */
fun RangeEvent2.toApiEvent(): StoredRangeEvent = StoredRangeEvent(
    id = id, name = name, rangeId = rangeId, status = status, hostUserId = hostUserId,
    userJoined = userJoined?.toString(), userLastResult = userLastResult?.toString(),
    start = start.toString(), end = end.toString(), gameMode = gameMode, courseName = courseName,
    holeSet = holeSet, rules = rules, termsAndConditions = termsAndConditions,
    numberOfPlayers = numberOfPlayers, maxNumberOfPlayers = maxNumberOfPlayers, host = host,
    coHost = coHost, link = link, description = description, configurationId = configurationId,
    courseId = courseId, prizes = prizes, sponsors = sponsors.map { ApiSponsor("", it.orEmpty()) },
    lastUpdate = lastUpdate.toString(),
    leaderboardCategories = leaderboardCategories.filterNotNull().map {
        // A null age group or skill level means no filter and is written as "AllAges" or
        // "AllLevels". Otherwise the skill level goes out as its enum name.
        ApiLeaderboardCategory(
            keyId = it.keyId,
            name = it.name,
            gender = when (it.leaderboardGender) {
                LeaderboardGender.FEMALE -> "Female"
                LeaderboardGender.MALE -> "Male"
                LeaderboardGender.ALL_GENDERS -> "All"
            },
            ageGroup = when (it.ageGroup) {
                // Null has its own string, so an event with no age filter reads back as null
                // rather than as the SENIOR fallback.
                null -> "AllAges"
                AgeGroup.JUNIOR -> "Junior"
                AgeGroup.ADULT -> "Adult"
                AgeGroup.SENIOR -> "Senior"
            },
            skillLevel = it.skillLevel?.name ?: "AllLevels",
            teeId = it.teeId,
            includedIn = it.includedIn,
        )
    },
    imageUrl = imageUrl
)

/**
 * OffsetDateTime.parse throws on a malformed string, so one bad start, end or lastUpdate fails the
 * whole mapping, while the nullable join and result times simply stay null. Status goes through
 * eventStatusOf, so "upcoming" in lower case becomes CANCELED. holeSet is converted only when it
 * is present.
 */
fun ApiRangeEvent.toDomainEvent(): RangeEvent2 = RangeEvent2(
    id = id,
    name = name,
    rangeId = rangeId,
    status = eventStatusOf(status),
    hostUserId = hostUserId,
    userJoined = userJoined?.let { OffsetDateTime.parse(it) },
    userLastResult = userLastResult?.let { OffsetDateTime.parse(it) },
    start = OffsetDateTime.parse(start),
    end = OffsetDateTime.parse(end),
    gameMode = with(RequestHelpers) { gameMode.gameModeFromServerName() },
    courseName = courseName,
    holeSet = holeSet?.let { HoleCount.fromValue(it) },
    rules = rules,
    termsAndConditions = termsAndConditions,
    numberOfPlayers = numberOfPlayers,
    maxNumberOfPlayers = maxNumberOfPlayers,
    host = host,
    coHost = coHost,
    link = link,
    description = description,
    configurationId = configurationId,
    courseId = courseId,
    prizes = prizes,
    sponsors = sponsors.map { it.imageUrl },
    lastUpdate = OffsetDateTime.parse(lastUpdate),
    // "AllAges" and "AllLevels" mean no filter (null); an unknown gender is ALL_GENDERS and an
    // unknown age group SENIOR.
    leaderboardCategories = leaderboardCategories.map {
        // The skill level is matched against SkillLevel names ignoring case, so a name written by
        // toApiEvent maps back whatever its case. No match gives null.
        LeaderboardCategory(
            keyId = it.keyId,
            name = it.name,
            leaderboardGender = when (it.gender) {
                "Female" -> LeaderboardGender.FEMALE
                "Male" -> LeaderboardGender.MALE
                else -> LeaderboardGender.ALL_GENDERS
            },
            ageGroup = when (it.ageGroup) {
                "AllAges" -> null
                "Junior" -> AgeGroup.JUNIOR
                "Adult" -> AgeGroup.ADULT
                else -> AgeGroup.SENIOR
            },
            skillLevel = SkillLevel.entries.firstOrNull { level -> level.name.equals(it.skillLevel, ignoreCase = true) },
            includedIn = it.includedIn,
            teeId = it.teeId,
        )
    },
    imageUrl = imageUrl
)
