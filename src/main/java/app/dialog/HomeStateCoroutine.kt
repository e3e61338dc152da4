/*
 * Wraps the RangeEvent2 given at construction in an EventCardTapAction and sends it to the
 * fragment.
 */
package app.dialog

import app.dashboard.EventCardTapAction
import app.event3.RangeEvent2
import com.dralatia.library.view.fragments.HomeFragment

class HomeStateCoroutine(
    private val fragment: HomeFragment,
    private val state: RangeEvent2,
) {
    suspend fun invoke() {
        fragment.sendIntent(EventCardTapAction(state))
    }
}
