package app.audience.selector

import com.urbanairship.UAirship
import com.urbanairship.permission.Permission
import com.urbanairship.permission.PermissionStatus
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun resolvePermissionCoroutine(permission: Permission): PermissionStatus =
    suspendCoroutine { continuation ->
        val pendingResult = UAirship.shared().permissionsManager.checkPermissionStatus(permission)
        // Resumes at once with the current value; a null result becomes NOT_DETERMINED instead of
        // waiting.
        continuation.resume(pendingResult.result ?: PermissionStatus.NOT_DETERMINED)
    }
