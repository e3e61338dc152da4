@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import app.model.RecapEntry
import app.model.RecapSummary
import java.util.ArrayList
import kotlin.reflect.KProperty

object ResultUtils {
    fun Hh.m_2.invokeBlock(p: KProperty<*>): Any? {
        return invoke()
    }

    fun toFailure(exception: Throwable): Any {
        return Result.Failure(exception)
    }

    fun throwIfFailure(value: Any?) {
        // Any value that is not a Failure passes through without effect.
        if (value is Result.Failure) throw value.exception
    }

    fun combineEntries(entries: ArrayList<RecapEntry>): RecapSummary? {
        // Returns null when the list is empty or when no entry is included.
        if (entries.isEmpty()) return null
        val hasIncluded = entries.any { it.getRecapData().isIncluded }
        if (!hasIncluded) return null

        val chunked = entries.filter { it.getRecapData().isIncluded }
        // The total adds up every entry, including those left out of the list above.
        val totalBatches = entries.sumOf { it.getRecapData().total }
        return RecapSummary(totalBatches, chunked)
    }
}
