/*
 * Handles three clicks on the range selector screen, chosen by which: going back, starting a
 * device location search, or opening the country picker.
 */
package app.clubs.ui

import android.content.Intent
import android.view.View
import com.dralatia.library.view.activities.CountrySelectorActivity
import com.dralatia.library.view.activities.RangeSelectorActivity
import app.location.LocationHolder as LocationHelper
import devicelocation.DeviceLocationClient

class RangeSelectorClickListener(val activity: RangeSelectorActivity, val which: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            0 -> activity.onBackPressed()
            1 -> {
                // Called before the helper is built and started, and the started helper is stored
                // on the activity. The activity is also the helper's listener, with up to 5
                // attempts.
                activity.prepareForLocationSearch()
                val helper = LocationHelper()
                helper.activity = activity
                helper.listener = activity
                helper.enabled = true
                helper.client = DeviceLocationClient(activity.application)
                helper.maxAttempts = 5
                helper.start()
                activity.locationHelper = helper
            }
            else -> {
                val intent = Intent(activity, CountrySelectorActivity::class.java)
                    .putExtra("country", activity.selectedCountry)
                // Request code 22, with the current selectedCountry passed so the picker can start
                // from it.
                activity.startActivityForResult(intent, 22)
            }
        }
    }
}
