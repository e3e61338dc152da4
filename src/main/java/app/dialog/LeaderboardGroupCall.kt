/*
 * Suspending form of the group branch of LeaderboardCallbackDispatcher, which wraps the group in
 * SetLeaderboardGroup and sends it.
 */
package app.dialog

import app.dralatia.mappers.LeaderboardGroup
import com.dralatia.library.view.fragments.LeaderboardFragment
import leaderboard2.SetLeaderboardGroup

internal suspend fun LeaderboardGroupCall(fragment: LeaderboardFragment,
        group: LeaderboardGroup): Unit = fragment.sendIntent(SetLeaderboardGroup(group))
