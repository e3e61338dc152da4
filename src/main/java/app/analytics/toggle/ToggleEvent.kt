package app.analytics.toggle

import models.NamedProperties

/** A score toggle was switched; the caller sets what it reports in [eventParams] (game mode, toggle state). */
class ToggleEvent : NamedProperties {
    var eventParams: Map<String, Any?> = emptyMap()

    override val name: String get() = "Game Stats Toggle"
    override val properties: Map<String, Any?> get() = eventParams
}
