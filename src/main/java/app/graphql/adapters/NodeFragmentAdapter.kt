/*
 * Reads a node that carries __typename plus the event-participation fragment fields. It first
 * scans for __typename, then rewinds and lets EventParticipationAdapter read the same object for
 * the fragment. Writing emits __typename followed by the fragment's fields into one object.
 * Rewinding needs the buffered reader that obj(true) supplies.
 */
package app.graphql.adapters

import app.event.EventParticipationAdapter
import app.graphql.EndPrivateEvent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeFragmentAdapter : Adapter<EndPrivateEvent> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndPrivateEvent {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Rewind so the fragment adapter reads the same object from the start.
    reader.rewind()
    val userEventFragment = EventParticipationAdapter.read(reader, customScalarAdapters)
    // typename!! throws when the object lacks __typename, even though the fragment has already
    // been read by then.
    return EndPrivateEvent(
      __typename = typename!!,
      userEventFragment = userEventFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndPrivateEvent) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    EventParticipationAdapter.write(writer, customScalarAdapters, value.userEventFragment)
  }
}
