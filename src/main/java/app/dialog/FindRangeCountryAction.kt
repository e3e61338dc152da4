/*
 * Sends a SetCountryFilter intent carrying the chosen country to FindRangeFragment, passing a null
 * country through unchanged.
 */
package app.dialog

import app.map.leaderboard.SetCountryFilter
import app.model.ParcelableComparable
import com.dralatia.library.view.fragments.FindRangeFragment

class FindRangeCountryAction(
    private val fragment: FindRangeFragment,
    private val country: ParcelableComparable?,
) : SuspendCall {

    override suspend fun invokeSuspend() {
        fragment.sendIntent(SetCountryFilter(country))
        val tag = FindRangeFragment.DEFAULT_REQUEST_FLAG
    }
}
