/*
 * Maps a UserEventFragment to RangeEvent2 and returns null when the fragment has no eventDetails.
 * Host fields split by host kind, time values are turned into strings and reparsed, and server
 * enums are translated. Leaderboard categories are checked against the user's leaderboard keys.
 */
package app.event2

import app.event.UserEventFragment
import app.event3.RangeEvent2
import app.dralatia.mappers.HoleCount
import org.threeten.bp.OffsetDateTime
import app.wifi.RequestHelpers
import com.dralatia.library.feature.event.domain.models.Sponsor
import app.type.HoleSet

class EventMapper {
    fun toEvent(event: UserEventFragment): RangeEvent2? {
        val data = event.eventDetails ?: return null

        val hostFragment = data.host
        val rangeHost = hostFragment.onRangeEventHost
        // Only a range host supplies rangeId; for any other host, hostId takes the fallback
        // literal.
        val hostId = if (rangeHost != null) {
            rangeHost.rangeId
        } else {
            ""
        }
        // This value is passed as host, not coHost: the range host's name, else the user host's
        // name, else null. coHost itself comes from data.coHost.
        val coHost = if (rangeHost != null) rangeHost.name else hostFragment.onUserEventHost?.name
        val status = data.status.name.parseEventStatus()
        val checkedInString = data.start.toString()
        val checkedInTimestamp = checkedInString.parseTimestamp()
        val finishedUtcString = data.end.toString()
        val finishedUtcTimestamp = finishedUtcString.parseTimestamp()

        // with(RequestHelpers) makes RequestHelpers the receiver, so its gameModeFromServerName
        // extension can be called on data.gameMode.
        val gameModeName = with(RequestHelpers) { data.gameMode.gameModeFromServerName() }
        val sponsors = data.sponsors.map {
            Sponsor(name = it.name, imageUrl = it.imageUrl)
        }

        val userEventFragment = event.userParticipation?.includedInLeaderboardKeys ?: emptyList()

        // The set drops duplicate keys; for example, [a, a, b] becomes {a, b}. With no
        // participation it is empty, and each category is still mapped against it.
        val includedInLeaderboard = userEventFragment.toSet()

        val leaderboardCategories =
            data.leaderboardCategories.map(includedInLeaderboard::toLeaderboardCategory)

        // Any hole set other than the three listed maps to null.
        val holeCount =
            when (data.holeSet) {
                HoleSet.FRONT_9 -> HoleCount.FRONT_9
                HoleSet.BACK_9 -> HoleCount.BACK_9
                HoleSet.FULL_18 -> HoleCount.FULL_18
                else -> null
            }
        val userParticipation = event.userParticipation
        // joined and lastResult give null when the user has no participation or the field is null,
        // because each step is a safe call.
        val userEventJoinedUtc = userParticipation?.joined?.toString()
        val joinedTimeStamp = userEventJoinedUtc?.parseTimestamp()
        val userLastEventResultUtc =
            userParticipation?.lastResult?.toString()
        val lastResultTimeStamp = userLastEventResultUtc?.parseTimestamp()

        // Of the sponsors, only imageUrl reaches the result. lastUpdate is read by
        // OffsetDateTime.parse, which throws DateTimeParseException if the text is not an ISO
        // offset date-time.
        return RangeEvent2(
            id = event.id,
            name = data.name,
            rangeId = hostId,
            status = status,
            hostUserId = hostFragment.onUserEventHost?.userId,
            userJoined = joinedTimeStamp,
            userLastResult = lastResultTimeStamp,
            start = checkedInTimestamp,
            end = finishedUtcTimestamp,
            gameMode = gameModeName,
            courseName = data.courseName,
            holeSet = holeCount,
            rules = data.rules,
            termsAndConditions = data.termsAndConditions,
            numberOfPlayers = data.numberOfPlayers,
            maxNumberOfPlayers = data.maxNumberOfPlayers,
            host = coHost,
            coHost = data.coHost,
            link = data.link,
            description = data.description,
            configurationId = data.configurationId,
            courseId = data.courseId,
            prizes = data.prizes,
            sponsors = sponsors.map { it.imageUrl },
            lastUpdate = OffsetDateTime.parse(data.lastUpdate.toString()),
            leaderboardCategories = leaderboardCategories,
            imageUrl = data.imageUrl
        )
    }
}
