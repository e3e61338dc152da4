package app.location

import android.app.Activity
import android.os.Looper
import app.wifi.LocationResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import devicelocation.DeviceLocationClient

/**
 * The range list's search for the player's location (LocationResultCallback's holder): asks the
 * fused location provider (the device-location stand-in) for fixes until one within 100 m comes,
 * or [attempts] run out.
 */
class LocationHolder(val activity: Activity) {
    val client: FusedLocationProviderClient = DeviceLocationClient(activity.application)

    /** The fixes still to wait for; the last one is taken whatever its accuracy. */
    var attempts = 5

    fun start() {
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).setMaxUpdates(attempts).build()
        client.requestLocationUpdates(request, LocationResultCallback(this), Looper.getMainLooper())
    }
}
