/*
 * Holds one played game session as a parcelable record of identifiers, scores, shots and insights,
 * and derives date views from its timestamp string. The string is parsed lazily into a
 * ZonedDateTime, which is then turned into a Date, and each formatted getter builds a fresh
 * Calendar from that Date on every access, in the device's default time zone and locale.
 * getDisplayName picks the label by game mode.
 */
package com.dralatia.library.view.model

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import android.os.Parcelable
import androidx.annotation.Keep
import com.dralatia.library.enums.GameMode
import com.dralatia.library.gameDetails.pgaShowGame.data.PGAShowGameDetailsData
import app.model.Insight
import app.model.Shot
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GameSession(
    val gameId: String,
    val userId: String,
    val internalId: Int,
    val internalRangeId: Int,
    var displayName: String?,
    val timestamp: String,
    val gameMode: Int,
    val score: Double,
    val configurationId: String? = null,
    val courseId: String? = null,
    val teeId: String? = null,
    val holeSet: Int? = null,
    val shots: List<Shot>,
    val courseName: String? = null,
    val hole: String? = null,
    val targetDistance: Double? = null,
    val performanceHandicap: Double = 0.0,
    val referenceHandicap: Double = 0.0,
    val strokesGained: Double = 0.0,
    val strokesGainedDriving: Double = 0.0,
    val strokesGainedApproaches: Double = 0.0,
    val mulligans: Int = 0,
    val insights : List<Insight> = listOf(),
    val pgaShowGameDetailsData: PGAShowGameDetailsData? = null,
    val hasLaunchMonitorStats: Boolean = false
) : Parcelable {

    /**
     * The pattern needs seconds and an offset such as Z or +01:00. A string without an offset
     * throws on first access, and because a lazy initializer that throws is not cached, the next
     * access parses again.
     */
    val timeStampAsZoneDateTime: ZonedDateTime by lazy {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        // Parse errors pass through unchanged; any other runtime failure is wrapped as a parse error
        ZonedDateTime.parse(timestamp, formatter)
    }
    val timeStampAsDate: Date by lazy {
        val instant = timeStampAsZoneDateTime.toInstant()
        // toEpochMilli throws ArithmeticException when the instant is too far out for a long count
        // of milliseconds, and that case is rethrown as IllegalArgumentException.
        try {
            Date(instant.toEpochMilli())
        } catch (e: ArithmeticException) {
            throw IllegalArgumentException(e)
        }
    }
    /**
     * Builds the day number, the full month name and the year, with no zero padding.
     */
    val timeStampAsDayMonthYearLong: String
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = timeStampAsDate
            val year = calendar.get(Calendar.YEAR).toString()
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            val day = calendar.get(Calendar.DATE).toString()
            return "$day $month $year"
        }
    /**
     * Gives month/day without padding, so month index 2 and day 5 produce "3/5".
     */
    val timeStampAsMonthDayNumerical: String
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = timeStampAsDate
            val month = calendar.get(Calendar.MONTH) + 1 //January starts at 0
            val day = calendar.get(Calendar.DATE)
            return "$month/$day"
        }
    /**
     * Puts the abbreviated month name first, then the day number.
     */
    val timeStampAsMonthDayShort: String
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = timeStampAsDate
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
            val day = calendar.get(Calendar.DATE).toString()
            return "$month $day"
        }
    /**
     * Read in the default time zone, so near midnight this can differ from the year written in the
     * stored offset.
     */
    val year: Int
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = timeStampAsDate
            return calendar.get(Calendar.YEAR)
        }

    /**
     * The parameter shadows the Int gameMode property, so the argument decides the label. Either
     * branch may return null.
     */
    fun getDisplayName(gameMode: GameMode) =
        when (gameMode) {
            GameMode.VIRTUAL_GOLF,
            GameMode.DRIVING_CHALLENGE,
            GameMode.APPROACH_CHALLENGE,
            GameMode.CLOSEST_TO_PIN -> this.courseId
            else -> this.displayName
        }
}
