package app.event2

import app.event3.EventStatus
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import com.dralatia.library.feature.event.domain.models.LeaderboardGender
import com.dralatia.library.util.AgeGroup
import com.dralatia.library.view.model.SkillLevel
import org.threeten.bp.OffsetDateTime
import app.event.LeaderboardCategory as FragmentLeaderboardCategory
import app.type.AgeGroup as GraphAgeGroup
import app.type.Gender as GraphGender

/*
 * What EventMapper reads the GraphQL event fragment (UserEventFragment) with, in the form it calls it.
 */

/** An event status by its GraphQL name (UPCOMING, ONGOING, ENDED), in any case; any other is CANCELED. */
fun String.parseEventStatus(): EventStatus =
    EventStatus.entries.firstOrNull { it.name.equals(this, ignoreCase = true) } ?: EventStatus.CANCELED

/** An ISO-8601 instant ("2024-05-01T10:00:00Z") as the event's time. */
fun String.parseTimestamp(): OffsetDateTime = OffsetDateTime.parse(this)

/**
 * A leaderboard category of the fragment as the event holds it: included when the user is in its
 * key (this set); a gender other than female or male is every gender, an unknown age group none.
 */
fun Set<String>.toLeaderboardCategory(category: FragmentLeaderboardCategory): LeaderboardCategory = LeaderboardCategory(
    keyId = category.keyId,
    name = category.name,
    leaderboardGender = when (category.gender) {
        GraphGender.FEMALE -> LeaderboardGender.FEMALE
        GraphGender.MALE -> LeaderboardGender.MALE
        else -> LeaderboardGender.ALL_GENDERS
    },
    ageGroup = when (category.ageGroup) {
        GraphAgeGroup.JUNIOR -> AgeGroup.JUNIOR
        GraphAgeGroup.ADULT -> AgeGroup.ADULT
        GraphAgeGroup.SENIOR -> AgeGroup.SENIOR
        else -> null
    },
    skillLevel = SkillLevel.entries.firstOrNull { it.name == category.skillGroup.name },
    includedIn = category.keyId in this,
    teeId = category.teeId,
)
