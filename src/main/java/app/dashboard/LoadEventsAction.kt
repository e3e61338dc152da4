/*
 * Returns eventRepository.loadEventList(); the home build uses its userEvents and range.
 */
package app.dashboard

internal suspend fun DashboardViewModel.loadEventsAction() = eventRepository.loadEventList()
