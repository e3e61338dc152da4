/*
 * Reads the range for the stored guid from the holder's instance, cast to StatsRepository, and
 * emits the range, or null, to the collector.
 */
package app.feature.stats

import app.core.RepositoryHolder
import app.course.StatsRepository
import app.model.Range
import kotlinx.coroutines.flow.FlowCollector

class CollectRangeCoroutine(private val holder: RepositoryHolder, private val guid: String) {
    suspend fun collect(collector: FlowCollector<Range?>) {
        (holder.instance as StatsRepository).getRange(guid).let { collector.emit(it) }
    }
}
