/*
 * Private suspend extension on StatsViewModel that only calls its loadMetrics.
 */
package app.profile3

private suspend fun StatsViewModel.ViewModelSuspendCall3() {
    loadMetrics()
}
