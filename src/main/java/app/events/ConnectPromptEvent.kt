package app.events

import models.NamedProperties

/** The range Wi-Fi screen asks the player to connect to the range's network (WiFiConnectorActivity). */
data class ConnectPromptEvent(val rangeId: String) : NamedProperties {
    override val name: String get() = "Wifi Connect Prompt"
    override val properties: Map<String, Any?> get() = mapOf("Range Id" to rangeId)
}
