package ads

import models.NamedProperties

/** Whether the event's screen hides the ads ([hidden]), reported once for an event opened from a link. */
class AdsVisibility(private val hidden: Boolean) : NamedProperties {
    override val name: String get() = "Ads Visibility"
    override val properties: Map<String, Any?>? get() = mapOf("hidden" to hidden)
}
