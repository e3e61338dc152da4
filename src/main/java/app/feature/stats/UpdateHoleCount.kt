package app.feature.stats

import app.dralatia.mappers.HoleCount

/** The game list's hole filter (null: every session); a nine-hole filter shows both nines. */
data class UpdateHoleCount(val holeCount: HoleCount?) : UpdatePgaShowGameStatsAction
