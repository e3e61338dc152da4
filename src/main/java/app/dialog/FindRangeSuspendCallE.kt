/*
 * Sends the fragment the shared Dismissal.instance intent, suspending until sendIntent returns.
 */
package app.dialog

import app.map.leaderboard.Dismissal
import com.dralatia.library.view.fragments.FindRangeFragment

internal suspend fun FindRangeSuspendCallE(fragment: FindRangeFragment): Unit =
    fragment.sendIntent(Dismissal.instance)
