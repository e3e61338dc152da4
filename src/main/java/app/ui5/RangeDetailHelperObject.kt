package app.ui5

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.dralatia.library.view.activities.RangeDetailActivity

/**
 * The range details' intent under the name its callers use (the first commit's createRangeDetailIntent
 * stands in RangeDetailHelper.kt, which stays out of the build: see README "Kept out").
 */
object RangeDetailHelper {
    /** The range's id under "range"; a start location, when given, under "latitude" and "longitude". */
    fun createRangeDetailIntent(context: Context, rangeId: String, startLocation: LatLng?): Intent {
        val intent = Intent(context, RangeDetailActivity::class.java).putExtra("range", rangeId)
        startLocation?.let {
            intent.putExtra("latitude", it.latitude)
            intent.putExtra("longitude", it.longitude)
        }
        return intent
    }
}
