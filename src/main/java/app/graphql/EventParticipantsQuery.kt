/*
 * Describes the EventParticipants query, whose one variable is the event id, and how its answer is
 * read and written. The query object supplies the document and writes id.
 * EventParticipantsDataAdapter reads the top-level event field through ParticipantsAdapter, so a
 * null or missing event leaves EventParticipantsData.event null.
 */
package app.graphql

import app.graphql.adapters.ParticipantsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import graphql.Participants

/** The participants of an event (the participant list's query): each player's id, name and time of joining. */
data class EventParticipantsQuery(val id: String) : Query<EventParticipantsData> {

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_DOCUMENT

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): ObjectAdapter<EventParticipantsData> = EventParticipantsDataAdapter.obj()

    /**
     * Only the name and value of id are written; no JSON object is opened here.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    companion object {
        /**
         * The backslash escapes Kotlin's string template, so the GraphQL variable $id is kept as
         * literal text.
         */
        const val OPERATION_DOCUMENT: String =
            "query EventParticipants(\$id: ID!) { event(id: \$id) { participants { userId profileName userParticipation { joined } } } }"

        const val OPERATION_NAME: String = "EventParticipants"
    }
}

/** The query's answer: the event's participants, none for an unknown event. */
data class EventParticipantsData(val event: Participants?) : Query.Data

object EventParticipantsDataAdapter : Adapter<EventParticipantsData> {
    private val RESPONSE_NAMES = listOf("event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventParticipantsData {
        var event: Participants? = null
        // selectName gives the index of the current name in RESPONSE_NAMES. Looping while it is 0
        // reads event, and the loop stops at the first other name or at the end of the object.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            event = ParticipantsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return EventParticipantsData(event)
    }

    /**
     * Writes the same single field back, as null when event is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventParticipantsData) {
        writer.name("event")
        ParticipantsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.event)
    }
}
