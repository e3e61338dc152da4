package app.event3

import com.dralatia.library.feature.event.domain.models.LeaderboardCategory

/** An event's leaderboard category, as RangeEvent2 names it: the domain LeaderboardCategory. */
typealias EventLeaderboardCategory = LeaderboardCategory
