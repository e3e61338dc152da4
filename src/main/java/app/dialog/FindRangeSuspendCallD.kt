/*
 * Sends the fragment the shared Cancellation.instance intent, the same one FindRangeSuspendCallA
 * sends.
 */
package app.dialog

import app.map.leaderboard.Cancellation
import com.dralatia.library.view.fragments.FindRangeFragment

internal suspend fun FindRangeSuspendCallD(fragment: FindRangeFragment): Unit =
    fragment.sendIntent(Cancellation.instance)
