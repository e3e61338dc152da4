/*
 * Checks that a GameSession comes back equal after a Parcel round trip, and that its timestamp
 * gives the month/day text and the year. It also checks that a timestamp with fractional seconds
 * fails to parse. Both tests build their sessions through one helper that varies only the
 * timestamp.
 */
package com.dralatia.library.view.model

import android.os.Parcel
import com.dralatia.library.gameDetails.pgaShowGame.data.Approach
import com.dralatia.library.gameDetails.pgaShowGame.data.ApproachHits
import com.dralatia.library.gameDetails.pgaShowGame.data.PGAShowGameDetailsData
import com.dralatia.library.gameDetails.pgaShowGame.data.Summary
import com.dralatia.library.gameDetails.pgaShowGame.data.TeeShots
import com.dralatia.library.gameDetails.pgaShowGame.data.TeeShotsHits
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeParseException

/** A game session as the stats screens hand it on (through a Parcel) and date it (from its timestamp). */
@RunWith(RobolectricTestRunner::class)
class GameSessionTest {
    /**
     * Every field is filled, nested show-game details included, so the equality check after
     * parceling covers all of them.
     */
    private fun session(timestamp: String) = GameSession(
        "game-1", "user-1", 7, 3, "Range One", timestamp, 15, 42.5, holeSet = 2,
        shots = emptyList(), targetDistance = 120.0, performanceHandicap = 12.3, mulligans = 1,
        pgaShowGameDetailsData = PGAShowGameDetailsData(
            OffsetDateTime.parse("2024-03-05T12:00:00Z"),
            Summary(12.3, 4),
            Approach(10, 8.1, 5.5, 3, 2.0, ApproachHits(1, 2, 3, 4, 5), ApproachHits(6, 7, 8, 9, 10)),
            TeeShots(9, 7.7, 230.0, 260.5, 30.0, TeeShotsHits(1, 2, 3), TeeShotsHits(11, 22, 33))
        ),
        hasLaunchMonitorStats = true
    )

    @Test
    fun aSessionComesBackWholeFromAParcel() {
        val sent = session("2024-03-05T12:00:00+00:00")
        val parcel = Parcel.obtain()
        parcel.writeParcelable(sent, 0)
        // Rewinds to the start so the read sees what was just written; without it, reading begins
        // past the data.
        parcel.setDataPosition(0)
        // The class loader lets the Parcel find GameSession's creator when it rebuilds the object.
        val received = parcel.readParcelable<GameSession>(GameSession::class.java.classLoader)
        parcel.recycle()
        assertEquals(sent, received)
    }

    @Test
    fun theTimestampGivesTheSessionsDayAndOnlyAWholeSecondsOffsetFormParses() {
        // "2024-03-05T12:00:00+00:00" is month 3, day 5, so it shows as "3/5".
        assertEquals("3/5", session("2024-03-05T12:00:00+00:00").timeStampAsMonthDayNumerical)
        assertEquals(2024, session("2024-03-05T12:00:00Z").year)
        try {
            // The ".5" fraction should throw DateTimeParseException; if it does not, the next line
            // fails the test.
            session("2024-03-05T12:00:00.5Z").timeStampAsDate
            throw AssertionError("a timestamp with fractional seconds parsed")
        } catch (expected: DateTimeParseException) {
        }
    }
}
