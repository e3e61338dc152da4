package zensadex

import com.dralatia.library.enums.GameMode
import models.NamedProperties

/** A private event was created, in [gameMode]. */
data class PrivateEvent(val gameMode: GameMode) : NamedProperties {
    override val name: String get() = "Private Event Created"
    override val properties: Map<String, Any?>? get() = mapOf("game_mode" to gameMode.name)
}
