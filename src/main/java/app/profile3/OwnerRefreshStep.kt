/*
 * Invoking the step only calls syncCoach on the given stats view model.
 */
package app.profile3

class OwnerRefreshStep(private val owner: StatsViewModel) {
    suspend operator fun invoke() {
        owner.syncCoach()
    }
}
