/*
 * Navigation effect for a Range; its hash uses only range.internalId.
 */
package app.dashboard

import app.model.Range

internal data class GoToHybridRangeSelector(val range: Range) : NavigationEffect {
    override fun hashCode(): Int = range.internalId
}
