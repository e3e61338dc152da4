/*
 * Turns a selection callback into a leaderboard intent. Based on its fixed selector, it casts the
 * picked value to a time period or a group. It then sends the matching intent from a coroutine in
 * the fragment's lifecycle scope, so the non-suspending callback returns at once.
 */
package app.dialog

import androidx.lifecycle.lifecycleScope
import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.TimePeriod
import com.dralatia.library.view.fragments.LeaderboardFragment
import kotlinx.coroutines.launch
import leaderboard2.SetLeaderboardGroup
import leaderboard2.SetLeaderboardTimePeriod

private class LeaderboardCallbackDispatcher(
    @JvmField public val fragment: LeaderboardFragment,
    private val selector: Int,
) : Function1<Any?, Unit> {
    // 0 handles a time period selection, anything else a group selection.
    override fun invoke(value: Any?) {
        when (this.selector) {
            0 -> {
                // A value of another type, or null, makes this cast throw before any coroutine is
                // launched.
                val timePeriod = value as TimePeriod
                // Launching in lifecycleScope ties the send to the fragment's lifecycle, so the
                // send is cancelled when that scope is.
                fragment.lifecycleScope
                         .launch {
                             fragment.sendIntent(SetLeaderboardTimePeriod(timePeriod))
                         }
            }
            else -> {
                // The cast for the group branch works the same way, and a mismatched value throws
                // here.
                val group = value as LeaderboardGroup
                fragment.lifecycleScope
                         .launch {
                             fragment.sendIntent(SetLeaderboardGroup(group))
                         }
            }
        }
    }
}
