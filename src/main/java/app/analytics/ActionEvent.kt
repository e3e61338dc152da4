package app.analytics

import app.dralatia.mappers.LoginType
import app.ui5.EventParams
import app.ui7.DefaultEmojiConfig
import app.ui7.TextLayoutUtils
import com.dralatia.library.enums.GameMode
import models.NamedProperties

class ActionEvent : NamedProperties {

    /**
     * Picks the event name. The constructors set 1, 3, 5 or the kind passed in. Kind 0 and any
     * value without its own case are read by name as well.
     */
    private val kind: Int
    private val eventProperties: Map<String, Any?>

    /**
     * Kind 2 stores [value] as "Language", kind 4 as "Outcome", any other kind as "SiteId".
     */
    constructor(value: String, kind: Int) {
        this.kind = kind
        // The property key depends only on kind. The event name is chosen separately in name, so
        // kinds 4 and 5 share the last name.
        eventProperties = when (kind) {
            2 -> EventParams.create("Language", value)
            4 -> EventParams.create("Outcome", value)
            else -> EventParams.create("SiteId", value)
        }
    }

    constructor(loginType: LoginType) {
        kind = 1
        eventProperties = EventParams.create("Type", DefaultEmojiConfig.getThirdPartyName(loginType))
    }

    constructor(gameMode: GameMode) {
        kind = 3
        eventProperties = EventParams.create("Game mode", TextLayoutUtils.getGameModeName(gameMode))
    }

    /**
     * The map is stored as passed, so later changes to a mutable map show up in properties.
     */
    constructor(eventProperties: Map<String, Any?>) {
        kind = 5
        this.eventProperties = eventProperties
    }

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
