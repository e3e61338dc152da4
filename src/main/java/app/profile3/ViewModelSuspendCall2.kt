/*
 * Private suspend extension on StatsViewModel that only calls its loadTrip.
 */
package app.profile3

private suspend fun StatsViewModel.ViewModelSuspendCall2() {
    loadTrip()
}
