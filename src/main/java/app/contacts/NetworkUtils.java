/*
 * Device network helpers. One reads the mobile operator name through UAirship.b() and the
 * telephony service. The other checks the connectivity service for an active, connected network.
 * Both log failures and return a neutral value (null or false) instead of throwing.
 */
package app.contacts;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.urbanairship.UALog;
import com.urbanairship.UAirship;

public final class NetworkUtils {
    public static final NetworkUtils instance = new NetworkUtils();
    public static final NetworkUtils secondaryInstance = new NetworkUtils();

    public static String getNetworkOperatorName() {
        try {
            // Any exception, including one from UAirship.b(), is caught below and turned into a
            // logged warning and a null result.
            TelephonyManager telephonyManager = (TelephonyManager) UAirship.b().getSystemService("phone");
            if (telephonyManager != null) {
                return telephonyManager.getNetworkOperatorName();
            }
            // Null is also returned when the telephony service is unavailable, so callers must
            // handle null in both cases.
            return null;
        } catch (Exception e) {
            UALog.w("Unable to get network operator name", e);
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Counts as connected only when an active network exists and reports isConnected.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                return false;
            }
            return true;
        }
        // A missing ConnectivityManager is logged as an error and treated as offline.
        UALog.e("Error fetching network info.");
        return false;
    }
}
