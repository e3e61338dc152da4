/*
 * A suspend function object that builds a SearchRangeAction from the stored query and location
 * each time it runs and passes it to the activity's startRange; it does not use the coroutine
 * scope.
 */
package app.clubs.ui

import app.viewmodel.SearchRangeAction
import com.google.android.gms.maps.model.LatLng
import com.dralatia.library.view.activities.RangeDetailActivity
import kotlinx.coroutines.CoroutineScope

class RangeSearchCoroutine(
    val activity: RangeDetailActivity,
    val query: String,
    val location: LatLng
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val method = SearchRangeAction(query, location)
        activity.startRange(method)
    }
}
