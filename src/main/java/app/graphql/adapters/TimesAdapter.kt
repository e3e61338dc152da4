/*
 * Reads and writes GameCompletionEvent, the CompleteAnyGameNTimes goal, as one required integer
 * "n". ChallengeAdapter calls read after rewinding and calls write after emitting "__typename".
 */
package app.graphql.adapters

import app.graphql.GameCompletionEvent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class TimesAdapter: Adapter<GameCompletionEvent> {

  companion object {
    val RESPONSE_NAMES = listOf<String>(
      "n",
    )

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameCompletionEvent {
      var _n: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _n = IntAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The value is passed positionally. If "n" never arrived, the !! throws
      // NullPointerException.
      return GameCompletionEvent(
        _n!!
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameCompletionEvent,
    ) {
      writer.name("n")
      IntAdapter.toJson(writer, customScalarAdapters, value.n)

    }
  }

}
