/*
 * Reads and writes TargetScoreData for the ScorePerformanceHandicapLessThan goal: a required
 * number "target" and an optional string "gameMode". When reading, a missing or null gameMode
 * simply stays null. Writing always emits both names, with gameMode written as JSON null when it
 * is absent.
 */
package app.graphql.adapters

import app.graphql.TargetScoreData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class TargetScoreAdapter: Adapter<TargetScoreData> {

  companion object {
    /**
     * List order sets the indices: 0 is target and 1 is gameMode, matching the when branches
     * below.
     */
    val RESPONSE_NAMES = listOf<String>(
      "target",
      "gameMode",
    )

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TargetScoreData {
      var _target: Double? = null
      var _gameMode: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DoubleAdapter reads target, so it is stored as a Double.
          0 -> _target = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _gameMode = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Only target is forced with !!, so only its absence throws NullPointerException.
      return TargetScoreData(
        gameMode = _gameMode,
        target = _target!!
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TargetScoreData,
    ) {
      writer.name("target")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.target)
      writer.name("gameMode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameMode)

    }
  }

}
