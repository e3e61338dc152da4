/*
 * Computes side-sheet offsets from the behavior's fields, using one formula when mode is 0 and
 * another for every other mode. The companion holds a volatile InstanceHolder slot and two
 * independent static helpers. One counts WorkManager requests with content URI triggers across a
 * continuation and its parents, and rejects the enqueue if those plus already unfinished ones
 * exceed the configured limit. The other reads the required "selector" field from a JSON object
 * and hands it to SelectorParser.
 */
package app.sidesheet

import android.view.View
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.work.Configuration
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import app.selection.SelectorSource
import app.shared.InstanceHolder
import app.ui7.SelectorParser
import com.google.android.material.sidesheet.SideSheetBehavior
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import kotlin.math.max
import kotlin.reflect.KClass

class SideSheetOffsetCalculator (
    @JvmField val behavior: SideSheetBehavior<*>,
    @JvmField val mode: Int
) {
    /**
     * Mode 0 returns the negated sum of l and o, so l = 100 and o = 16 give -116; other modes
     * return m unchanged.
     */
    fun computeMinOffset(): Int = when (mode) {
        0 -> -behavior.l - behavior.o
        else -> behavior.m
    }

    /**
     * Both branches clamp at zero; for a non-zero mode with m = 50, l = 100 and o = 16, the result
     * is max(0, -66) = 0.
     */
    fun computeMaxOffset(): Int = when (mode) {
        0 ->
            max(0, behavior.n + behavior.o)
        else ->
            max(0, behavior.m - behavior.l - behavior.o)
    }
    /**
     * Mode 0 measures from the view's right edge plus o, so right = 300 and o = 16 give 316; other
     * modes use the left edge minus o.
     */
    fun getViewEdgeOffset(view: View): Int = when (mode) {
        0 ->
            view.right + behavior.o
        else ->
            view.left - behavior.o
    }

    companion object {
        /**
         * Volatile, so a value written by one thread is visible to other threads reading it.
         */
        @Volatile
        @JvmField
        var cachedInstance: InstanceHolder? = null

        /**
         * Runs a blocking database query, so it must not be called inside a suspending Room
         * transaction; assertNotSuspendingTransaction throws in that case.
         */
        @JvmStatic
        fun checkContentUriTriggerWorkersLimitExceeded(
            workDatabase: WorkDatabase,
            configuration: Configuration,
            continuation: WorkContinuationImpl
        ) {
            // The continuation passed in and all its parents are counted; each pass pops one entry
            // and pushes its parents until the list is empty.
            val continuations = mutableListOf(continuation)
            var newCount = 0
            while (continuations.isNotEmpty()) {
                val current = continuations.removeLast()
                // Only requests whose constraints list at least one content URI trigger add to the
                // count.
                newCount += current.work.count { it.workSpec.constraints.contentUriTriggers.isNotEmpty() }
                current.parents?.let { continuations.addAll(it) }
            }
            // Skips the database query entirely when nothing in this enqueue uses content URI
            // triggers.
            if (newCount == 0) {
                return
            }
            // Counts unfinished workers that already have content URI triggers
            var alreadyEnqueuedCount = 0
            val query = RoomSQLiteQuery.acquire(
                "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)",
                0
            )
            workDatabase.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(workDatabase, query, false)
            try {
                // An empty cursor leaves the enqueued count at 0.
                if (cursor.moveToFirst()) {
                    alreadyEnqueuedCount = cursor.getInt(0)
                }
            } finally {
                // Closes the cursor and returns the query to its pool even if reading throws.
                cursor.close()
                query.release()
            }
            val limit = configuration.contentUriTriggerWorkersLimit
            // The limit itself is allowed: with a limit of 8 and 6 already enqueued, 2 new pass
            // (8), but 3 new give 9 and throw.
            if (alreadyEnqueuedCount + newCount > limit) {
                throw IllegalArgumentException(
                    "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: " + limit +
                        ";\nalready enqueued count: " + alreadyEnqueuedCount +
                        ";\ncurrent enqueue operation count: " + newCount +
                        ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."
                )
            }
        }

        @JvmStatic
        @Throws(JsonException::class)
        fun parseSelector(json: JsonValue): SelectorSource {
            // A missing selector field throws JsonException instead of passing null on.
            var selector: JsonValue = json.optMap().get("selector")
                ?: throw JsonException("Missing required field: 'selector'")
            // Converts the field to the requested type, which is JsonValue here
            val type: KClass<*> = JsonValue::class
            if (type == String::class) {
                selector = selector.optString() as JsonValue
            } else if (type == Boolean::class) {
                selector = selector.getBoolean(false) as JsonValue
            } else if (type == Long::class) {
                selector = selector.getLong(0L) as JsonValue
            } else if (type == ULong::class) {
                selector = selector.getLong(0L).toULong() as JsonValue
            } else if (type == Double::class) {
                selector = selector.getDouble(0.0) as JsonValue
            } else if (type == Float::class) {
                selector = selector.getFloat(0.0f) as JsonValue
            } else if (type == java.lang.Integer::class) {
                selector = selector.getInt(0) as JsonValue
            } else if (type == UInt::class) {
                selector = selector.getInt(0).toUInt() as JsonValue
            } else if (type == JsonList::class) {
                selector = selector.list as JsonValue
            } else if (type == JsonMap::class) {
                selector = selector.map as JsonValue
            } else if (type != JsonValue::class) {
                throw JsonException(
                    "Invalid type '" + JsonValue::class.java.simpleName + "' for field 'selector'"
                )
            }
            // The selector JSON is parsed by SelectorParser and the result is wrapped in a
            // SelectorSource.
            return SelectorSource(SelectorParser.parse(selector))
        }
    }
}
