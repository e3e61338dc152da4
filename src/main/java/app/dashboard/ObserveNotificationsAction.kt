/*
 * Only calls userRepository.loadUserSafely() and discards its result.
 */
package app.dashboard

internal suspend fun DashboardViewModel.observeNotificationsAction() {
    userRepository.loadUserSafely()
}
