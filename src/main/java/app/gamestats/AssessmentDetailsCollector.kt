/*
 * Sends PracticeStatsFilterB.FIRST to the assessment details fragment when launched as a coroutine
 * block.
 */
package app.gamestats

import app.feature.stats.PracticeStatsFilterB
import com.dralatia.library.view.fragments.stats.AssessmentDetailsFragment
import kotlinx.coroutines.CoroutineScope

class AssessmentDetailsCollector(
    private val fragment: AssessmentDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No state is read, so every run sends the same value.
        fragment.sendIntent(PracticeStatsFilterB.FIRST)
    }
}
