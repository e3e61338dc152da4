package app.dralatia.mappers

/** Which kind of leaderboard location is stored under "leaderboard_type", by ordinal. */
enum class LeaderboardType { RANGE, COUNTRY, GLOBAL }
