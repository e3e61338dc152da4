/*
 * Sends ShareOption.optionC to the fragment as an intent, suspending while it is sent.
 */
package app.dialog

import app.map.leaderboard.ShareOption
import com.dralatia.library.view.fragments.FindRangeFragment

internal suspend fun FindRangeSuspendCallB(fragment: FindRangeFragment): Unit =
    fragment.sendIntent(ShareOption.optionC)
