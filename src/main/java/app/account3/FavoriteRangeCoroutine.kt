/*
 * Loads the user's favorite range for RangeViewModel's state flow, emitting null when no favorite
 * is set and otherwise the looked-up club, or null if the lookup failed.
 */
package app.account3

import app.error.RangeNotFoundException
import app.wifi.MeasureException
import app.wifi.savePreference
import kotlinx.coroutines.flow.FlowCollector

suspend fun favoriteRangeCoroutine(collector: FlowCollector<Any?>, vm: RangeViewModel) {

    // An id of zero or below means no favorite, so the lookup is skipped.
    if (vm.repository.getFavoriteRangeId() <= 0) {
        collector.emit(null)
        return
    }

    val result = vm.rangeRepository.getClubById(vm.repository.getFavoriteRangeId())

    //unset favorite range id if no range found
    when (result.exceptionOrNull()) {
        is RangeNotFoundException -> {
            // Not-found and measure failures reset the stored id to -1, so the next load skips the
            // lookup; other failures keep the id.
            savePreference(vm.repository.userCache.preferences, "favoriteRangeId", -1)
        }
        is MeasureException -> {
            savePreference(vm.repository.userCache.preferences, "favoriteRangeId", -1)
        }
    }

    collector.emit(result.getOrNull())
}
