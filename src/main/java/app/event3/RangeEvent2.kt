/*
 * Describes an event held at a range as one immutable record, joining the event's fixed details
 * (schedule, game mode, course, player limits, hosts, sponsors, leaderboard categories) with two
 * timestamps about the current user. The data class gives equality, hashing and copy over every
 * constructor field, while toString is written out by hand to list every field in declaration
 * order. Nullable fields mark details an event may lack; start, end and lastUpdate are the only
 * timestamps that are always present.
 */
package app.event3

import app.dralatia.mappers.HoleCount
import com.dralatia.library.enums.GameMode
import org.threeten.bp.OffsetDateTime

data class RangeEvent2 (
    val id: String,
    val name: String,
    val rangeId: String,
    val status: EventStatus,
    val hostUserId: String?,

    // The following parameters are user centric.
    val userJoined: OffsetDateTime?,
    val userLastResult: OffsetDateTime?,

    val start: OffsetDateTime,
    val end: OffsetDateTime,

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
    val sponsors: List<String?>,

    val lastUpdate: OffsetDateTime,

    val leaderboardCategories: List<EventLeaderboardCategory?>,

    val imageUrl: String?
) {
  /**
   * Builds the text field by field in a StringBuilder; a null value is written as the word null,
   * and lists print through their own toString, such as [a, null].
   */
  override fun toString(): String {
    return buildString {
      // The label reads RangeEvent, without the 2, so anything that searches logs for this class
      // must match that prefix.
      append("RangeEvent(id=")
      append(id)
      append(", ")
      append("name=")
      append(name)
      append(", ")
      append("rangeId=")
      append(rangeId)
      append(", ")
      append("status=")
      append(status)
      append(", ")
      append("hostUserId=")
      append(hostUserId)
      append(", ")
      append("userJoined=")
      append(userJoined)
      append(", ")
      append("userLastResult=")
      append(userLastResult)
      append(", ")
      append("start=")
      append(start)
      append(", ")
      append("end=")
      append(end)
      append(", ")
      append("gameMode=")
      append(gameMode)
      append(", ")
      append("courseName=")
      append(courseName)
      append(", ")
      append("holeSet=")
      append(holeSet)
      append(", ")
      append("rules=")
      append(rules)
      append(", ")
      append("termsAndConditions=")
      append(termsAndConditions)
      append(", ")
      append("numberOfPlayers=")
      append(numberOfPlayers)
      append(", ")
      append("maxNumberOfPlayers=")
      append(maxNumberOfPlayers)
      append(", ")
      append("host=")
      append(host)
      append(", ")
      append("coHost=")
      append(coHost)
      append(", ")
      append("link=")
      append(link)
      append(", ")
      append("description=")
      append(description)
      append(", ")
      append("configurationId=")
      append(configurationId)
      append(", ")
      append("courseId=")
      append(courseId)
      append(", ")
      append("prizes=")
      append(prizes)
      append(", ")
      append("sponsors=")
      append(sponsors)
      append(", ")
      append("lastUpdate=")
      append(lastUpdate)
      append(", ")
      append("leaderboardCategories=")
      append(leaderboardCategories)
      append(", ")
      append("imageUrl=")
      // The last field has no trailing separator; the closing parenthesis ends the text.
      append(imageUrl)
      append(")")
    }
  }
}
