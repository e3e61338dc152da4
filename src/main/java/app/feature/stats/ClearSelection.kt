package app.feature.stats

/** The game list screen's "clear selection" menu action. */
object ClearSelection : UpdatePgaShowGameStatsAction
