// Stand-in for Urban Airship's com.urbanairship.UAirship, the SDK's host object: take-off keeps the
// application and config, and shared() hands out the instance with its push and permission
// managers. No channel is registered and nothing is sent.
package com.urbanairship

import android.app.Application
import android.content.Context
import com.urbanairship.permission.PermissionsManager
import com.urbanairship.push.PushManager

class UAirship private constructor(
    private val application: Application,
    val airshipConfigOptions: AirshipConfigOptions
) {
    val pushManager = PushManager(application)
    val permissionsManager = PermissionsManager(application)
    private var localeOverride: java.util.Locale? = null

    /** The channel's locale: the one the app set, else the device's. */
    val locale: java.util.Locale get() = localeOverride ?: java.util.Locale.getDefault()

    /** Sets the channel's locale (null: follow the device's). */
    fun setLocaleOverride(locale: java.util.Locale?) {
        localeOverride = locale
    }

    /** Calls back once take-off is done. */
    fun interface OnReadyCallback {
        fun onAirshipReady(airship: UAirship)
    }

    companion object {
        private val lock = Any()
        private var instance: UAirship? = null
        private val waiting = ArrayList<OnReadyCallback>()

        @JvmStatic
        val isFlying: Boolean get() = synchronized(lock) { instance != null }

        @JvmStatic
        @JvmOverloads
        fun takeOff(application: Application, options: AirshipConfigOptions? = null, callback: OnReadyCallback? = null) {
            val airship: UAirship
            val ready: List<OnReadyCallback>
            synchronized(lock) {
                if (instance != null) return
                airship = UAirship(application, options ?: AirshipConfigOptions.newBuilder().build())
                UALog.logLevel = airship.airshipConfigOptions.logLevel
                instance = airship
                ready = ArrayList(waiting)
                waiting.clear()
            }
            callback?.onAirshipReady(airship)
            ready.forEach { it.onAirshipReady(airship) }
        }

        /** The instance; take-off must have happened. */
        @JvmStatic
        fun shared(): UAirship = synchronized(lock) { instance }
            ?: throw IllegalStateException("Take off must be called before shared()")

        /** Calls [callback] now if take-off is done, else once it is. */
        @JvmStatic
        fun shared(callback: OnReadyCallback) {
            val airship = synchronized(lock) {
                instance ?: null.also { waiting.add(callback) }
            }
            airship?.let { callback.onAirshipReady(it) }
        }

        @JvmStatic
        fun getApplicationContext(): Context = shared().application.applicationContext

        @JvmStatic
        fun getPackageName(): String = getApplicationContext().packageName

        @JvmStatic
        fun getPackageManager(): android.content.pm.PackageManager = getApplicationContext().packageManager
    }
}
