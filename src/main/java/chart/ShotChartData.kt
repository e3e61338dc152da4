package chart

import app.model.Shot

/** What a session's shot chart shows: its shots, in the session's order, and the player's reference handicap. */
data class ShotChartData(val shots: List<Shot>, val referenceHandicap: Double)
