/*
 * Private suspend extension on StatsViewModel that only calls its loadBounds.
 */
package app.profile3

private suspend fun StatsViewModel.ViewModelSuspendCall1() {
    loadBounds()
}
