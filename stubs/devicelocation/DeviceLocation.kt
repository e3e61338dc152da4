/*
 * Answers the fused location client and the settings client from the platform LocationManager
 * rather than Play services; unlike the library, every member except one updates request, callback
 * removal and checkLocationSettings throws UnsupportedOperationException.
 */
package devicelocation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/*
 * Stand-in for Google Play services' fused location provider and location settings client, which
 * need the Play services app on the device: both answer from the platform's LocationManager (its
 * enabled providers and whether location is on). Only the members the app calls work; the others
 * throw UnsupportedOperationException.
 */

private fun Context.locationManager() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

private fun unsupported(): Nothing = throw UnsupportedOperationException("not offered by the device location stand-in")

/** Location updates from the device's enabled providers (the passive one aside). */
class DeviceLocationClient(private val context: Context) : FusedLocationProviderClient {
    private val listeners = HashMap<LocationCallback, LocationListener>()

    private fun providers() = context.locationManager().getProviders(true).filter { it != LocationManager.PASSIVE_PROVIDER }

    /**
     * Registers [callback] on every enabled provider until it is removed or has had the request's
     * number of updates. The newest fix the device already holds is delivered first.
     */
    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        val target = looper ?: Looper.myLooper() ?: Looper.getMainLooper()
        val manager = context.locationManager()
        var left = request.maxUpdates
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                if (left <= 0 || synchronized(listeners) { listeners[callback] } !== this) return
                if (--left == 0) removeLocationUpdates(callback)
                callback.onLocationResult(LocationResult.create(listOf(location)))
            }
        }
        synchronized(listeners) { listeners.put(callback, listener) }?.let(manager::removeUpdates)
        val providers = providers()
        // Unlike the fused provider, the request's priority is ignored: every enabled platform
        // provider is asked, with the request's interval and a minimum distance of 0.
        providers.forEach { manager.requestLocationUpdates(it, request.intervalMillis, 0f, listener, target) }
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.elapsedRealtimeNanos }
            ?.let { last -> Handler(target).post { listener.onLocationChanged(last) } }
        return Tasks.forResult(null)
    }

    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        synchronized(listeners) { listeners.remove(callback) }?.let(context.locationManager()::removeUpdates)
        return Tasks.forResult(null)
    }

    override fun getApiKey() = unsupported()
    override fun getLastLocation(): Task<Location> = unsupported()
    override fun getLastLocation(request: com.google.android.gms.location.LastLocationRequest): Task<Location> = unsupported()
    override fun getCurrentLocation(priority: Int, token: com.google.android.gms.tasks.CancellationToken?): Task<Location> = unsupported()
    override fun getCurrentLocation(request: com.google.android.gms.location.CurrentLocationRequest, token: com.google.android.gms.tasks.CancellationToken?): Task<Location> = unsupported()
    override fun getLocationAvailability(): Task<com.google.android.gms.location.LocationAvailability> = unsupported()
    override fun requestLocationUpdates(request: LocationRequest, executor: java.util.concurrent.Executor, listener: com.google.android.gms.location.LocationListener): Task<Void> = unsupported()
    override fun requestLocationUpdates(request: LocationRequest, listener: com.google.android.gms.location.LocationListener, looper: Looper?): Task<Void> = unsupported()
    override fun requestLocationUpdates(request: LocationRequest, executor: java.util.concurrent.Executor, callback: LocationCallback): Task<Void> = unsupported()
    override fun requestLocationUpdates(request: LocationRequest, intent: PendingIntent): Task<Void> = unsupported()
    override fun removeLocationUpdates(listener: com.google.android.gms.location.LocationListener): Task<Void> = unsupported()
    override fun removeLocationUpdates(intent: PendingIntent): Task<Void> = unsupported()
    override fun flushLocations(): Task<Void> = unsupported()
    override fun setMockMode(mockMode: Boolean): Task<Void> = unsupported()
    override fun setMockLocation(location: Location): Task<Void> = unsupported()
    override fun requestDeviceOrientationUpdates(request: com.google.android.gms.location.DeviceOrientationRequest, executor: java.util.concurrent.Executor, listener: com.google.android.gms.location.DeviceOrientationListener): Task<Void> = unsupported()
    override fun requestDeviceOrientationUpdates(request: com.google.android.gms.location.DeviceOrientationRequest, listener: com.google.android.gms.location.DeviceOrientationListener, looper: Looper?): Task<Void> = unsupported()
    override fun removeDeviceOrientationUpdates(listener: com.google.android.gms.location.DeviceOrientationListener): Task<Void> = unsupported()
}

/**
 * The device's location setting: satisfied while location is on; otherwise a resolvable failure
 * whose resolution opens the system's location settings.
 */
class DeviceLocationSettings(private val context: Context) : SettingsClient {
    override fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = context.locationManager()
        // Unlike Play services, the request's location requests are not checked: any enabled
        // location passes, a provider counts as present only while it is enabled, and BLE is
        // always reported as unusable and absent.
        if (LocationManagerCompat.isLocationEnabled(manager)) {
            val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val states = LocationSettingsStates(gps, network, false, gps, network, false)
            return Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, states)))
        }
        // Resolving opens the system location settings screen, where Play services shows its own
        // in-app dialog.
        val settings = PendingIntent.getActivity(context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            PendingIntent.FLAG_IMMUTABLE)
        return Tasks.forException(ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)))
    }

    override fun getApiKey() = unsupported()
    override fun isGoogleLocationAccuracyEnabled(): Task<Boolean> = unsupported()
}
