/*
 * A suspend function object that sends the THIRD PracticeStatsFilterB intent to its fragment when
 * invoked and ignores the scope it gets.
 */
package app.gamestats

import app.feature.stats.PracticeStatsFilterB
import com.dralatia.library.view.fragments.stats.AssessmentDetailsFragment
import kotlinx.coroutines.CoroutineScope

class AssessmentDetailsLoadThree(
    private val fragment: AssessmentDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.sendIntent(PracticeStatsFilterB.THIRD)
    }
}
