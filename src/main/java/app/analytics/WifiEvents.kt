package app.analytics

import models.NamedProperties

/** The phone joined the range's Wi-Fi (WiFiConnectorActivity's success). */
data class WifiConnectedEvent(val rangeId: String) : NamedProperties {
    override val name: String get() = "Wifi Connected"
    override val properties: Map<String, Any?> get() = mapOf("Range Id" to rangeId)
}

/** The player retries the range's Wi-Fi from the connect prompt (WiFiClickListener), at the given position. */
data class RangeSelectionEvent(val rangeId: String, val position: Int) : NamedProperties {
    override val name: String get() = "Range Selection"
    override val properties: Map<String, Any?> get() = mapOf("Range Id" to rangeId, "Position" to position)
}
