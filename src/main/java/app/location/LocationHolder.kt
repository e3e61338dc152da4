package app.location

import android.app.Activity
import android.os.Looper
import app.wifi.LocationResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

/**
 * The range list's search for the player's location (LocationResultCallback's holder; its
 * "ranges near me" listener names it LocationHelper and sets it up): asks the fused location
 * provider for fixes until one within 100 m comes, or [maxAttempts] run out.
 */
class LocationHolder {
    lateinit var activity: Activity
    var listener: Any? = null
    var enabled = false
    lateinit var client: FusedLocationProviderClient
    var maxAttempts = 5

    /** The fixes still to wait for; the last one is taken whatever its accuracy. */
    var attempts = 5

    fun start() {
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).setMaxUpdates(maxAttempts).build()
        client.requestLocationUpdates(request, LocationResultCallback(this), Looper.getMainLooper())
    }
}
