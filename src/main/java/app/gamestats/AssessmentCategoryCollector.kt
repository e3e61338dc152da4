/*
 * Sends one OpenShotsViewEvent, carrying the category given at construction, to the assessment
 * details fragment when launched as a coroutine block.
 */
package app.gamestats

import app.feature.stats.OpenShotsViewEvent
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.view.fragments.stats.AssessmentDetailsFragment
import kotlinx.coroutines.CoroutineScope

class AssessmentCategoryCollector(
    private val fragment: AssessmentDetailsFragment,
    private val category: AssessmentCategory
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused, and the category never changes per instance.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.sendIntent(OpenShotsViewEvent(category))
    }
}
