/*
 * Maps the endPrivateEvent mutation's data to EndPrivateEventData and back, handing the nested
 * object to NodeFragmentAdapter. The buffered wrapper from obj(true) lets NodeFragmentAdapter
 * rewind and reread the object, and nullable() turns a JSON null into a null endPrivateEvent.
 */
package app.graphql.adapters

import app.graphql.EndPrivateEvent
import app.graphql.EndPrivateEventData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EndPrivateEventMutationAdapter : Adapter<EndPrivateEventData> {
  val RESPONSE_NAMES = listOf("endPrivateEvent")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndPrivateEventData {
    var endPrivateEvent: EndPrivateEvent? = null
    // toJson uses the same NodeFragmentAdapter.obj(true) wrapping, which keeps reading and writing
    // symmetric.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      endPrivateEvent = NodeFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
    }
    // An absent endPrivateEvent field also yields null here, because only the loop ever assigns
    // the local.
    return EndPrivateEventData(
      endPrivateEvent = endPrivateEvent
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndPrivateEventData) {
    writer.name("endPrivateEvent")
    NodeFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.endPrivateEvent)
  }
}
