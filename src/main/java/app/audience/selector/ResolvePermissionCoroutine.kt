/*
 * Turns the callback-based permission check of the shared UAirship permissions manager into a
 * suspend call. The call returns when the result callback fires. suspendCoroutine cannot be
 * cancelled while it waits.
 */
package app.audience.selector

import com.urbanairship.UAirship
import com.urbanairship.permission.Permission
import com.urbanairship.permission.PermissionStatus
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun resolvePermissionCoroutine(permission: Permission): PermissionStatus =
    suspendCoroutine { continuation ->
        val pendingResult = UAirship.shared().permissionsManager.checkPermissionStatus(permission)
        // Resumes once the status is known; a null result becomes NOT_DETERMINED.
        pendingResult.addResultCallback { result ->
            continuation.resume(result ?: PermissionStatus.NOT_DETERMINED)
        }
    }
