/*
 * Dispatches InitialiseRangeList with a list copy of the view model's rangeIds array, through the
 * fragment's dispatch.
 */
package app.adapter2

import app.listeners.InitialiseRangeList
import com.dralatia.library.rangeselection.view.MultipleRangesSelectorFragment

suspend fun MultipleRangesSelectorFragment.selectRangeIds() {

    dispatch(InitialiseRangeList(viewModelDelegate.value.rangeIds.toList()))

}
