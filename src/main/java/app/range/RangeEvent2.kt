/*
 * Holds one range event's details as an immutable data class. Kotlin generates equals, hashCode
 * and copy over all constructor properties, and toString is written by hand for logging. Times
 * such as start, end and lastUpdate stay as raw strings, so callers do any parsing.
 */
package app.range

import app.event3.EventStatus
import app.dralatia.mappers.HoleCount
import com.dralatia.library.enums.GameMode

/**
 * numberOfPlayers is always present, while maxNumberOfPlayers may be null, so code comparing the
 * two must handle a missing cap.
 */
data class RangeEvent2(
    val id: String,
    val name: String,
    val rangeId: String,
    val status: EventStatus,
    val hostUserId: String?,
    val userJoined: String?,
    val userLastResult: String?,
    val start: String,
    val end: String,
    val gameMode: GameMode,
    val courseName: String?,
    val holeSet: HoleCount?,
    val rules: String?,
    val termsAndConditions: String?,
    val numberOfPlayers: Int,
    val maxNumberOfPlayers: Int?,
    val host: String?,
    val coHost: String?,
    val link: String?,
    val description: String?,
    val configurationId: String?,
    val courseId: String?,
    val prizes: String?,
    val sponsors: List<Any>?,
    val lastUpdate: String,
    val leaderboardCategories: List<Any>?,
    val imageUrl: String?,
) {
    /**
     * Prints every property in declaration order under the prefix RangeEvent, not RangeEvent2. A
     * new constructor property will not appear here unless it is added by hand.
     */
    override fun toString(): String =
        "RangeEvent(id=" + id + ", name=" + name + ", rangeId=" + rangeId + ", status=" + status +
            ", hostUserId=" + hostUserId + ", userJoined=" + userJoined + ", userLastResult=" + userLastResult +
            ", start=" + start + ", end=" + end + ", gameMode=" + gameMode + ", courseName=" + courseName +
            ", holeSet=" + holeSet + ", rules=" + rules + ", termsAndConditions=" + termsAndConditions +
            ", numberOfPlayers=" + numberOfPlayers + ", maxNumberOfPlayers=" + maxNumberOfPlayers +
            ", host=" + host + ", coHost=" + coHost + ", link=" + link + ", description=" + description +
            ", configurationId=" + configurationId + ", courseId=" + courseId + ", prizes=" + prizes +
            ", sponsors=" + sponsors + ", lastUpdate=" + lastUpdate +
            ", leaderboardCategories=" + leaderboardCategories + ", imageUrl=" + imageUrl + ")"
}
