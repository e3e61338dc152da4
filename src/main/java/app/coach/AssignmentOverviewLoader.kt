/*
 * When invoked, sends the Back intent to the fragment; the given scope is not used.
 */
package app.coach

import com.dralatia.library.feature.coach.overview.AssignmentOverviewFragment
import kotlinx.coroutines.CoroutineScope

class AssignmentOverviewLoader(
    private val fragment: AssignmentOverviewFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.sendIntent(OverviewActions.Back)
    }
}
