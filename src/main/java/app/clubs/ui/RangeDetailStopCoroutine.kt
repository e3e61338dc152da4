/*
 * A suspend function object that calls startRange on the activity with RangeAction.STOP when run;
 * it does not use the coroutine scope.
 */
package app.clubs.ui

import app.viewmodel.RangeAction
import com.dralatia.library.view.activities.RangeDetailActivity
import kotlinx.coroutines.CoroutineScope

class RangeDetailStopCoroutine(
    val activity: RangeDetailActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.startRange(RangeAction.STOP)
    }
}
