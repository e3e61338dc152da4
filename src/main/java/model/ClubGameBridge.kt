package model

/** Row of club_game_bridge: a club that has shots in a game. */
data class ClubGameBridge(val clubGuid: String?, val gameId: String?)
