/*
 * Fetches the session recap, then looks up its range by the recap's internal range id, and returns
 * both as a pair.
 */
package app.recap

import app.recap.RecapDispatcher as Dispatcher
import app.course.StatsRepository
import app.course.UserClubRepository
import errors.AppException
import app.model.Range
import app.model.SessionRecap

suspend fun Dispatcher.loadRecapData(): Pair<SessionRecap, Range?> {

    val result = (slotC as StatsRepository).fetchSessionRecap().getOrThrow()
    if (result != null) {
        val pair = (slotD as UserClubRepository).getClubById(result.internalRangeId)
            .map { range -> Pair(result, range) }
            .getOrThrow()
        if (pair != null) {
            return pair;
        }
    }
    // Reached when the recap or the range pair comes back null; failed fetches have already thrown
    // from getOrThrow.
    throw AppException("Missing recap data")
}
