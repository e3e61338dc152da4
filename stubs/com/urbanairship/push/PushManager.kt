// Stand-in for Urban Airship's com.urbanairship.push.PushManager: keeps the user's notification
// opt-in in the app's preferences. No push is registered or sent.
package com.urbanairship.push

import android.content.Context

class PushManager(context: Context) {
    private val prefs = context.getSharedPreferences("com.urbanairship.push", Context.MODE_PRIVATE)

    var userNotificationsEnabled: Boolean
        get() = prefs.getBoolean(USER_NOTIFICATIONS_ENABLED, false)
        set(value) { prefs.edit().putBoolean(USER_NOTIFICATIONS_ENABLED, value).apply() }

    /** Whether the user opted in; no push token exists here, so that alone decides. */
    val isOptIn: Boolean get() = userNotificationsEnabled

    private companion object {
        const val USER_NOTIFICATIONS_ENABLED = "com.urbanairship.push.USER_NOTIFICATIONS_ENABLED"
    }
}
