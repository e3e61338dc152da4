package app.gamemodes

import com.dralatia.library.enums.GameMode

/** The games page's list: a header, then the available modes; a second header, then the modes to come (when there are any). */
class GameModeSections(available: List<GameMode>, comingSoon: List<GameMode>) {
    sealed interface Item
    data class Header(val comingSoon: Boolean) : Item
    data class Mode(val gameMode: GameMode, val comingSoon: Boolean) : Item

    val items: List<Item> = buildList {
        add(Header(false))
        available.forEach { add(Mode(it, false)) }
        if (comingSoon.isNotEmpty()) {
            add(Header(true))
            comingSoon.forEach { add(Mode(it, true)) }
        }
    }
}
