// Stand-in for Urban Airship's com.urbanairship.permission.Permission: the permissions the SDK asks
// about, with the Android permission each stands for.
package com.urbanairship.permission

enum class Permission(val value: String, internal val androidPermission: String) {
    DISPLAY_NOTIFICATIONS("display_notifications", "android.permission.POST_NOTIFICATIONS"),
    LOCATION("location", "android.permission.ACCESS_FINE_LOCATION");
}
