package app.events

import models.NamedProperties

/** The player opens a range's details page (RangeDetailActivity). */
data class ViewRangeEvent(val rangeId: String) : NamedProperties {
    override val name: String get() = "View Range"
    override val properties: Map<String, Any?> get() = mapOf("Range Id" to rangeId)
}
