// Stand-in for Urban Airship's com.urbanairship.permission.PermissionsManager: answers a
// permission's status from the device's own permission state. It asks the user nothing.
package com.urbanairship.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.urbanairship.PendingResult

class PermissionsManager(private val context: Context) {

    fun checkPermissionStatus(permission: Permission): PendingResult<PermissionStatus> {
        val status = when {
            // Notifications needed no runtime permission before Android 13.
            permission == Permission.DISPLAY_NOTIFICATIONS && Build.VERSION.SDK_INT < 33 ->
                PermissionStatus.GRANTED
            context.checkSelfPermission(permission.androidPermission) == PackageManager.PERMISSION_GRANTED ->
                PermissionStatus.GRANTED
            else -> PermissionStatus.DENIED
        }
        return PendingResult<PermissionStatus>().apply { setResult(status) }
    }
}
