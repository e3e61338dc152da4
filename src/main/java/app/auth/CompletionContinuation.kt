/*
 * Loads the user through the owner's UserRepository and, on success, builds a display model with
 * the location-permission flag and identifies the user with analytics; it then returns the user or
 * throws the load failure.
 */
package app.auth

import app.account.UserRepository
import app.analytics.UserAnalytics
import app.course.PermissionChecker
import app.dispatch.SessionOwner
import app.tracking.toDisplayModel

internal suspend fun CompletionContinuation(owner: SessionOwner): Any? {
    val result = (owner.repository as UserRepository).loadUserSafely()
    result.onSuccess { userModel ->
        val displayModel = userModel.toDisplayModel(
            (owner.permissionChecker as PermissionChecker).hasLocationPermission(),
        )
        (owner.analytics as UserAnalytics).identifyUser(displayModel)
    }
    return result.getOrThrow()
}
