package com.dralatia.library.enums

import app.dralatia.mappers.GameModeUtil

/** The game mode that the back end numbers [serverId] (a session's gameModeId), or null: GameModeUtil's lookup, under the name the details page and the recap call it by. */
fun GameMode.Companion.fromServerId(serverId: Int): GameMode? = GameModeUtil.fromServerId(serverId)
