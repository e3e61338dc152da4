/*
 * Invoking the step only calls loadDistance on the given stats view model.
 */
package app.profile3

class OwnerLoadStep(private val owner: StatsViewModel) {
    suspend operator fun invoke() {
        owner.loadDistance()
    }
}
