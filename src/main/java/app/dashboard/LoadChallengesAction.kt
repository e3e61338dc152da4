/*
 * Returns sessionPreferences.load(), which the home build reads as its challenge list.
 */
package app.dashboard

internal suspend fun DashboardViewModel.loadChallengesAction() = sessionPreferences.load()
