/*
 * Builds a CreatePrivateEvent from one event object: it reads __typename, rewinds, and lets
 * EventParticipationAdapter.read parse the same object into a UserEventFragment. Writing emits
 * __typename and then calls EventParticipationAdapter.write, which adds the fragment's fields to
 * that same object, so the two adapters share one JSON object rather than nesting.
 */
package app.graphql.adapters

import app.event.EventParticipationAdapter
import app.event.UserEventFragment
import app.graphql.CreatePrivateEvent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PrivateEventAdapter : Adapter<CreatePrivateEvent> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePrivateEvent {
    var __typename: String? = null
    var userEventFragment: UserEventFragment? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Depends on the buffered reader supplied by obj(true) in CreatePrivateEventAdapter; the
    // fragment pass starts again at the first field.
    reader.rewind()
    userEventFragment = EventParticipationAdapter.read(reader, customScalarAdapters)

    // Throws if the first pass found no __typename.
    return CreatePrivateEvent(
        __typename = __typename!!,
        userEventFragment = userEventFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePrivateEvent) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    EventParticipationAdapter.RESPONSE_NAMES
    EventParticipationAdapter.write(writer, customScalarAdapters, value.userEventFragment)

  }
}
