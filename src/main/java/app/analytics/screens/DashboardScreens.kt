package app.analytics.screens

import models.NamedProperties

/** Home was shown. */
object DashboardViewed : NamedProperties {
    override val name: String get() = "Dashboard Viewed"
    override val properties: Map<String, Any?>? get() = null
}

/** The list of all events was opened from Home. */
object AllEventsViewed : NamedProperties {
    override val name: String get() = "All Events Viewed"
    override val properties: Map<String, Any?>? get() = null
}

/** The community was opened from Home. */
object CommunityOpened : NamedProperties {
    override val name: String get() = "Community Opened"
    override val properties: Map<String, Any?>? get() = null
}
