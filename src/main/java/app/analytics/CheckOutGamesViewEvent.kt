package app.analytics

import models.NamedProperties

/** Logged when the games page opens. */
class CheckOutGamesViewEvent : NamedProperties {
    override val name: String
        get() = "Open Check Out Games View"

    override val properties: Map<String, Any?>?
        get() = null
}
