package app.graphql.adapters

import app.graphql.GameModeShotsData
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

abstract class GameModeShotsAdapter: a_2<GameModeShotsData> {

  companion object {
    val RESPONSE_NAMES = listOf<String>(
      "gameMode",
      "n",
    )

    /**
     * ChallengeAdapter calls this for "HitNShotsInSpecificGame".
     */
    fun read(reader: d_2, customScalarAdapters: i): GameModeShotsData {
      var _gameMode: String? = null
      var _n: Int? = null

      while(true) {
        when (reader.V(RESPONSE_NAMES)) {
          0 -> _gameMode = c_2.a.j(reader, customScalarAdapters)
          1 -> _n = c_2.b.j(reader, customScalarAdapters)

          else -> break
        }
      }

      // Both fields are required, whatever order they arrived in. Either one missing throws
      // NullPointerException.
      return GameModeShotsData(
        gameMode = _gameMode!!,
        n = _n!!
      )
    }

    fun write(
      writer: e_2,
      customScalarAdapters: i,
      value: GameModeShotsData,
    ) {
      // Fields are written in RESPONSE_NAMES order, gameMode before n.
      writer.f0("gameMode")
      c_2.a.n(writer, customScalarAdapters, value.gameMode)
      writer.f0("n")
      c_2.b.n(writer, customScalarAdapters, value.n)

    }
  }

}
