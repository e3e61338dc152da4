package app.feature.stats

/** The game list's configuration (a game mode and its default range name), under the name GameListViewModel reads it by. */
typealias StatsConfiguration = GameStatsOverviewConfiguration
