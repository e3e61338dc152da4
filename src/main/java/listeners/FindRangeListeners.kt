package listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.map.MapMarkerData
import com.dralatia.library.view.fragments.FindRangeFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager

/**
 * The find-range map, once ready (ActivityActionRunnable's map case, taken in place): the page keeps
 * it and clusters its range markers, with the padding of the sheet's height when that is known.
 */
class MapReadyCallback(val kind: Int, private val fragment: FindRangeFragment) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        fragment.googleMap = map
        val manager = ClusterManager<MapMarkerData>(fragment.requireActivity(), map)
        map.setOnCameraIdleListener(manager)
        map.setOnMarkerClickListener(manager)
        fragment.clusterManager = manager
        if (fragment.pendingState != 0) map.setPadding(0, 0, 0, fragment.pendingState)
    }
}

/** Focus on the search field expands the range sheet (FocusChangeHandler's case 3, taken in place). */
class SearchFocusListener(val kind: Int, private val fragment: FindRangeFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) fragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/**
 * Typing in the search field filters the range list and expands its sheet (TextChangeWatcher's
 * case 5, taken in place).
 */
class SearchTextWatcher(val kind: Int, private val fragment: FindRangeFragment) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.rangeAdapter?.filter?.filter(text)
        val behavior = fragment.mBottomSheetBehavior
        if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun afterTextChanged(editable: Editable?) {}
}
