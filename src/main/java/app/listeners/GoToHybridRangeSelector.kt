/*
 * Navigation target that opens the hybrid range selector for the given range.
 */
package app.listeners

import app.model.Range

internal data class GoToHybridRangeSelector(
    val range: Range,
) : ValueListener
