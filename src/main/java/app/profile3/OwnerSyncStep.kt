/*
 * Invoking the step only calls loadAccount on the given stats view model.
 */
package app.profile3

class OwnerSyncStep(private val owner: StatsViewModel) {
    suspend operator fun invoke() {
        owner.loadAccount()
    }
}
