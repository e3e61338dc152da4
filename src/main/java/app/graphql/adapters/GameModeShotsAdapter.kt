/*
 * Reads and writes GameModeShotsData, the fields of the HitNShotsInSpecificGame goal, as a string
 * "gameMode" and an integer "n". read collects the two fields in whatever order selectName reports
 * them and requires both. write always emits gameMode before n.
 */
package app.graphql.adapters

import app.graphql.GameModeShotsData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class GameModeShotsAdapter: Adapter<GameModeShotsData> {

  companion object {
    /**
     * Indices 0 and 1 of this list are the values the when below dispatches on.
     */
    val RESPONSE_NAMES = listOf<String>(
      "gameMode",
      "n",
    )

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameModeShotsData {
      var _gameMode: String? = null
      var _n: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _gameMode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _n = IntAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // A missing field throws NullPointerException here instead of producing a partial object.
      return GameModeShotsData(
        gameMode = _gameMode!!,
        n = _n!!
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameModeShotsData,
    ) {
      writer.name("gameMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.gameMode)
      writer.name("n")
      IntAdapter.toJson(writer, customScalarAdapters, value.n)

    }
  }

}
