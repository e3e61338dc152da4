/*
 * Sends the shared Confirmation.instance intent to the fragment, suspending while it is sent.
 */
package app.dialog

import app.map.leaderboard.Confirmation
import com.dralatia.library.view.fragments.FindRangeFragment

internal suspend fun FindRangeSuspendCallG(fragment: FindRangeFragment): Unit =
    fragment.sendIntent(Confirmation.instance)
