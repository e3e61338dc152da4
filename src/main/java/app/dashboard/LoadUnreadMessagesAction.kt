/*
 * Returns appStateStore.hasMatchingSubscription(); the home build stores it in _emailVerification.
 */
package app.dashboard

internal suspend fun DashboardViewModel.loadUnreadMessagesAction() = appStateStore.hasMatchingSubscription()
