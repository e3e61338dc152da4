/*
 * Brings a shared constraint cache up to date for a list of constraint ids, querying the
 * frequency-limit database only for ids the cache does not yet hold. The cache's lock is held only
 * while reading its keys or storing an entry, not during the queries. The result wraps the cache
 * and the full requested id list.
 */
package app.course

import android.os.CancellationSignal
import app.ui7.DispatchHelper
import com.urbanairship.automation.limits.storage.FrequencyLimitDatabase_Impl
import frequencylimit.ConstraintQueryCallable
import frequencylimit.ConstraintRow
import limits.ConstraintCache
import limits.ConstraintEntry
import limits.ConstraintResult
import sqlquery.QueryStatement

class ConstraintLoader(private val cache: ConstraintCache, private val constraintIds: List<String>) {
    // Loads every constraint that is not cached yet, together with its occurrences.
    suspend fun load(): Result<ConstraintResult> {
        cache.refresh()
        cache.lock.lock()
        // Takes a snapshot of the cached ids under the lock so the set can be used after
        // unlocking.
        val set = try {
            cache.entries.keys.toSet()
        } finally {
            cache.lock.unlock()
        }
        // Converting to a set drops duplicates. For example, requesting [a, b, a] when b is cached
        // queries only a, once.
        val ids = constraintIds.toMutableSet()
        ids.removeAll(set)
        for (id in ids) {
            val database = cache.holder.database as FrequencyLimitDatabase_Impl
            val statement = QueryStatement.acquire(1, "SELECT * FROM constraints WHERE (constraintId = ? )")
            statement.bindString(1, id)
            // A missing constraint row ends the whole load with a failure. Entries already stored
            // for earlier ids in this loop stay in the cache.
            val row = DispatchHelper.execute(
                database,
                false,
                CancellationSignal(),
                ConstraintQueryCallable(cache.holder, statement, 2)
            ) as ConstraintRow? ?: return Result.failure(IllegalStateException("Missing frequency constraint: $id"))
            val occurrenceDatabase = cache.holder.database as FrequencyLimitDatabase_Impl
            val occurenceStatement = QueryStatement.acquire(
                1,
                "SELECT * FROM occurrences WHERE parentConstraintId = ? ORDER BY timeStamp ASC"
            )
            occurenceStatement.bindString(1, id)
            // Occurrences come back ordered by timestamp, oldest first. A null result is stored as
            // an empty list, so every cached entry has a list.
            val list = DispatchHelper.execute(
                occurrenceDatabase,
                false,
                CancellationSignal(),
                ConstraintQueryCallable(cache.holder, occurenceStatement, 1)
            ) as List<Nothing>? ?: emptyList()
            cache.lock.lock()
            try {
                cache.entries[id] = ConstraintEntry(row, ArrayList(list))
            } finally {
                cache.lock.unlock()
            }
        }
        // Carries every requested id, including ones that were already cached before this call.
        return Result.success(ConstraintResult(cache, constraintIds))
    }
}
