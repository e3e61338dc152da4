/*
 * A suspend function object that sends the PracticeStatsFilterA intent to its club detail fragment
 * when invoked and ignores the scope it gets.
 */
package app.gamestats

import app.feature.stats.PracticeStatsFilterA
import com.dralatia.library.view.fragments.stats.ClubDetailFragment
import kotlinx.coroutines.CoroutineScope

class ClubDetailCollectorOne(
    private val fragment: ClubDetailFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.sendIntent(PracticeStatsFilterA)
    }
}
