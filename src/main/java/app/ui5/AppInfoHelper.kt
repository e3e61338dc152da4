/*
 * Reads manifest metadata for the running app and for single activities through the package
 * manager, and declares abstract callbacks for subclasses to implement. Both lookups get their
 * package from UAirship.e() and their package manager from UAirship.b(). Any failure becomes null,
 * so the local-storage check falls back to false. The last helper passes a number to
 * DistanceFormatter2 as a float.
 */
package app.ui5

import K1.c_2
import K1.f_2
import K1.g_2
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.distance2.DistanceFormatter2
import com.urbanairship.UAirship

abstract class AppInfoHelper {
    abstract fun onThreadError(record: f_2?, thread: Thread?)

    abstract fun onRecordChanged(oldRecord: f_2?, newRecord: f_2?)

    abstract fun evaluateFilter(context: g_2?, filter1: c_2?, filter2: c_2?): Boolean

    abstract fun evaluateCondition(context: g_2?, condition: Any?, value: Any?): Boolean

    abstract fun evaluatePair(context: g_2?, pair1: f_2?, pair2: f_2?): Boolean

    companion object {
        @JvmStatic
        fun getApplicationInfo2(): ApplicationInfo? {
            // Every exception becomes null, including NameNotFoundException for an unknown
            // package, so callers only need a null check.
            return try {
                val packageName = UAirship.e()
                val packageManager = UAirship.b().packageManager
                // GET_META_DATA is needed for metaData to be filled in; without it,
                // isLocalStorageEnabled would always see null and return false.
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun getActivityInfo2(c: Class<*>): ActivityInfo? {
            val canonicalName = c.canonicalName
            // Anonymous and local classes have no canonical name, so no ComponentName can be built
            // for them and null is returned.
            if (canonicalName == null) {
                return null
            } else {
                val componentName = ComponentName(UAirship.e(), canonicalName)
                return try {
                    val packageManager = UAirship.b().packageManager
                    packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
                } catch (e: Exception) {
                    null
                }
            }
        }

        /**
         * Tests if local storage is enabled.
         *
         * @return `true` if local storage is enabled, or `false`
         * otherwise.
         */
        @JvmStatic
        fun isLocalStorageEnabled(): Boolean {
            val applicationInfo = getApplicationInfo2()
            if (applicationInfo != null) {
                val bundle = applicationInfo.metaData
                if (bundle != null) {
                    // Yields false when the key is absent, and false also comes back when there is
                    // no info or bundle.
                    return bundle.getBoolean("com.urbanairship.webview.ENABLE_LOCAL_STORAGE", false)
                }
            }
            return false
        }

        @JvmStatic
        fun applyFloatValue(formatter: DistanceFormatter2, value: Number, scale: Any?): Any? {
            // A Double is narrowed to Float here, so digits beyond Float precision are lost before
            // formatting; scale passes through unchanged.
            val result = formatter.format(value.toFloat(), scale)
            return result
        }
    }
}
