/*
 * Reads and writes HitNShotsEvent as a single required integer "n". HitNShotsAdapter calls read
 * after rewinding to the start of the object, and calls write after emitting "__typename".
 */
package app.graphql.adapters

import app.graphql.HitNShotsEvent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class ShotsAdapter: Adapter<HitNShotsEvent> {

  companion object {
    val RESPONSE_NAMES = listOf<String>(
      "n",
    )

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HitNShotsEvent {
      var _n: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _n = IntAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // HitNShotsEvent is built positionally from n. A missing "n" throws NullPointerException
      // here.
      return HitNShotsEvent(
        _n!!
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HitNShotsEvent,
    ) {
      writer.name("n")
      IntAdapter.toJson(writer, customScalarAdapters, value.n)

    }
  }

}
