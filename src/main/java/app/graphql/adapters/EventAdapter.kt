/*
 * Maps a JSON object with an id string and an optional eventDetails object to PrivateEvent and
 * back. fromJson reads the fields in whatever order they arrive and passes eventDetails to
 * EventStatusAdapter, with obj() consuming the braces and nullable() accepting a JSON null. toJson
 * writes id first, then eventDetails.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.EventDetails
import app.graphql.PrivateEvent

object EventAdapter: Adapter<PrivateEvent> {
    val FIELD_NAMES = listOf("id", "eventDetails")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PrivateEvent {
        var id: String? = null
        var eventDetails: EventDetails? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> eventDetails = EventStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id has no fallback: if the object ends without an id field, the !! throws, while a
        // missing eventDetails simply stays null.
        return PrivateEvent(
            id = id!!,
            eventDetails = eventDetails
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PrivateEvent
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("eventDetails")
        EventStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.eventDetails)
    }
}
