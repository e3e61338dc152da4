/*
 * Sends the fragment a RequestGoToRangeDetails intent for the given range, the same as
 * FindRangeSelectionCallA.
 */
package app.dialog

import app.map.leaderboard.RequestGoToRangeDetails
import app.model.Range
import com.dralatia.library.view.fragments.FindRangeFragment

internal suspend fun FindRangeSelectionCallB(fragment: FindRangeFragment, range: Range): Unit =
    fragment.sendIntent(RequestGoToRangeDetails(range))
