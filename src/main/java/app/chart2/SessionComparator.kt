package app.chart2

import com.dralatia.library.view.model.GameSession

/** Orders a mode's sessions oldest first, so the chart's x positions follow the play dates. */
class SessionComparator : Comparator<GameSession> {
    override fun compare(a: GameSession, b: GameSession): Int = a.timeStampAsDate.compareTo(b.timeStampAsDate)
}
