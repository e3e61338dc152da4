/*
 * Helpers for failure-wrapped values and for merging recap entries into one summary.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import app.model.RecapBase as RecapEntry
import app.model.GameModeRecap as RecapSummary
import java.util.ArrayList
import kotlin.reflect.KProperty

object ResultUtils {
    fun kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue<*>.invokeBlock(p: KProperty<*>): Any? {
        return invoke()
    }

    @JvmStatic
    fun toFailure(exception: Throwable): Any {
        return Result.Failure(exception)
    }

    @JvmStatic
    fun throwIfFailure(value: Any?) {
        // Pairs with toFailure: a value it produced has its exception rethrown here, and any other
        // value, including null, returns normally.
        if (value is Result.Failure) throw value.exception
    }

    @JvmStatic
    fun combineEntries(entries: List<RecapEntry>): RecapSummary? {
        if (entries.isEmpty()) return null
        val hasIncluded = entries.any { it.recapData.finished }
        if (!hasIncluded) return null

        // Only finished entries go in the list, but the total sums tracedShots over every entry:
        // finished A with 5 and unfinished B with 3 give total 8 and the list [A].
        val chunked = entries.filterTo(ArrayList()) { it.recapData.finished }
        val totalBatches = entries.sumOf { it.recapData.tracedShots }
        return RecapSummary(totalBatches, chunked)
    }
}
