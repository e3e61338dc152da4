/*
 * Builds analytics events from one of four constructors, each fixing an integer kind and a
 * property map; the name getter later turns that kind back into an event name, so name and
 * properties match only through the kind chosen at construction.
 */
package app.analytics

import app.dralatia.mappers.LoginType
import app.ui7.getGameModeName
import app.ui7.getThirdPartyName
import com.dralatia.library.enums.GameMode
import models.NamedProperties

class ActionEvent : NamedProperties {

    private val kind: Int
    private val eventProperties: Map<String, Any?>

    /**
     * Kind 2 stores [value] as "Language", kind 4 as "Outcome", any other kind as "SiteId".
     */
    constructor(value: String, kind: Int) {
        this.kind = kind
        eventProperties = when (kind) {
            2 -> mapOf("Language" to value)
            4 -> mapOf("Outcome" to value)
            else -> mapOf("SiteId" to value)
        }
    }

    constructor(loginType: LoginType) {
        kind = 1
        eventProperties = mapOf("Type" to loginType.getThirdPartyName())
    }

    constructor(gameMode: GameMode) {
        kind = 3
        eventProperties = mapOf("Game mode" to gameMode.getGameModeName())
    }

    constructor(eventProperties: Map<String, Any?>) {
        kind = 5
        this.eventProperties = eventProperties
    }

    /**
     * The string constructor keeps the caller's kind, so kind 2 yields "Change Language" while
     * kinds 4, 5 or any unlisted value fall to the last name.
     */
    override val name: String
        get() = when (kind) {
            0 -> "Try Reconnect To Range Wifi"
            1 -> "Login Completed"
            2 -> "Change Language"
            3 -> "Open Session Recap Previous Results View"
            else -> "My Practice Distance Toggle"
        }

    override val properties: Map<String, Any?>
        get() = eventProperties
}
