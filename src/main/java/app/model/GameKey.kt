/*
 * Builds a lookup key from a club guid and a game id once.
 */
package app.model

import app.dispatch.StringFormatter

class GameKey(val clubGuid: String, val gameId: String) {
    val key: String = StringFormatter.format(clubGuid, gameId)
}
