package ui

import app.score.Challenge
import app.ui5.parseDate
import java.text.DateFormat

/**
 * A challenge's run as the tournament scoreboard's subtitle shows it: its start and end dates in
 * the device's medium date format ("Jan 1, 2024 – Dec 31, 2099"); a date that does not parse is
 * left out.
 */
object ChallengeFormatter {
    @JvmStatic
    fun format(challenge: Challenge): String {
        val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
        return listOfNotNull(parseDate(challenge.startDate), parseDate(challenge.endDate))
            .joinToString(" – ") { dateFormat.format(it.time) }
    }
}
