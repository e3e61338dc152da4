/*
 * Sends ShareOption.optionA to the fragment; FindRangeSuspendCallB sends optionC the same way.
 */
package app.dialog

import app.map.leaderboard.ShareOption
import com.dralatia.library.view.fragments.FindRangeFragment

internal suspend fun FindRangeSuspendCallF(fragment: FindRangeFragment): Unit =
    fragment.sendIntent(ShareOption.optionA)
