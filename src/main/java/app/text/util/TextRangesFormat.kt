package app.text.util

import java.text.DecimalFormat

/**
 * The one-decimal numbers of the multi-shot edit page's averages (angles, metric distances, speeds).
 * TextRanges.java, a decompiled copy of Compose text internals under this name, stays out; the format its caller
 * uses stands here, under the name the caller uses.
 */
object TextRanges {
    /** 12.34 gives "12.3", 12.0 gives "12"; a missing value (no shot has it) reads 0. */
    fun format(value: Double?): String = DecimalFormat("#.#").format(value ?: 0.0)
}
