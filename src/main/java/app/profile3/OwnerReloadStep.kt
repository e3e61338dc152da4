/*
 * Invoking the step only calls checkShortcut on the given stats view model.
 */
package app.profile3

class OwnerReloadStep(private val owner: StatsViewModel) {
    suspend operator fun invoke() {
        owner.checkShortcut()
    }
}
