/*
 * Wraps the chosen range in a RequestGoToRangeDetails intent and sends it to the fragment, the
 * same as FindRangeSelectionCallB.
 */
package app.dialog

import app.map.leaderboard.RequestGoToRangeDetails
import app.model.Range
import com.dralatia.library.view.fragments.FindRangeFragment

internal suspend fun FindRangeSelectionCallA(fragment: FindRangeFragment, range: Range): Unit =
    fragment.sendIntent(RequestGoToRangeDetails(range))
