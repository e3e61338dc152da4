package app.tracking

import models.NamedProperties

/**
 * What the user did on the coach's assignment overview, for analytics (AssignmentOverviewViewModel
 * sends them by kind): 1 opened the coach's information, 3 opened an assignment. No other kind has a
 * caller; the names are this reading of the actions (nothing else names them).
 */
class CoachTrackingEvent(private val kind: Int) : NamedProperties {
    override val name: String get() = when (kind) {
        1 -> "Open Coach Info"
        3 -> "Open Assignment Details"
        else -> throw IllegalArgumentException("Unknown coach event $kind")
    }

    override val properties: Map<String, Any?>? get() = null
}
