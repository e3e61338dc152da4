/*
 * Receives location fixes, waits for an accurate one, then stores it in the range selector's data
 * repository and closes that activity with RESULT_OK.
 */
package app.wifi

import android.app.Activity
import android.util.Log
import app.clubs.ui.BaseActivity
import app.location.LocationHolder
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.dralatia.library.view.activities.RangeSelectorActivity

class LocationResultCallback(private val holder: LocationHolder) : LocationCallback() {
    override fun onLocationResult(locResult: LocationResult) {
        Log.d("c0", "onLocationResult")

        val location = locResult.locations.last()
        // Fixes worse than 100 m are skipped while attempts stays above 1; starting from 5, up to
        // four are dropped and the fifth is taken whatever its accuracy.
        if (location.getAccuracy() > 100.0f && holder.attempts > 1) {
            holder.attempts = holder.attempts - 1
            return
        }

        holder.client.removeLocationUpdates(this)

        val activity: RangeSelectorActivity = holder.activity as RangeSelectorActivity
        Log.d(BaseActivity.logTag, "onLocationResult: " + location.latitude + "," + location.longitude)

        val dataRepo = activity.getViewModel().getDataRepository()
        dataRepo.updateLocation(
            LatLng(
                location.getLatitude(),
                location.getLongitude()
            )
        )
        activity.setResult(Activity.RESULT_OK)
        activity.finish()

        // Restores the attempt budget for the next request.
        holder.attempts = 5
    }
}
