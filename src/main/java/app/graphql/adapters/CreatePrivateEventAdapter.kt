/*
 * Reads and writes CreatePrivateEventData, the root object holding one nullable createPrivateEvent
 * result whose contents PrivateEventAdapter parses.
 */
package app.graphql.adapters

import app.graphql.CreatePrivateEventData
import app.graphql.CreatePrivateEvent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CreatePrivateEventAdapter : Adapter<CreatePrivateEventData> {
  val RESPONSE_NAMES = listOf("createPrivateEvent")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePrivateEventData {
    var createPrivateEvent: CreatePrivateEvent? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The buffered obj(true) wrapper is what makes the reader.rewind() inside
        // PrivateEventAdapter possible; without it the second pass could not restart at the
        // event's first field. nullable() maps a JSON null to null.
        0 -> createPrivateEvent = PrivateEventAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // A missing createPrivateEvent key also yields null here.
    return CreatePrivateEventData(
      createPrivateEvent = createPrivateEvent
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePrivateEventData) {
    writer.name("createPrivateEvent")
    // Writes through the same wrapper, so a null event becomes JSON null.
    PrivateEventAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.createPrivateEvent)
  }
}
