/*
 * Reads and writes the optional participants array of Participants, building each element with
 * ParticipantAdapter.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import graphql.Participant
import graphql.Participants

object ParticipantsAdapter: Adapter<Participants> {
    val FIELD_NAMES = listOf("participants")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Participants {
        var participants: List<Participant>? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            val itemAdapter = ParticipantAdapter.obj()
            // The chain applies from the inside out: obj() handles each element's braces, list()
            // walks the array, and nullable() lets the whole array be JSON null. Each element must
            // be an object, and a missing key also leaves participants null.
            participants = itemAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        }
        return Participants(
            participants = participants
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Participants
    ) {
        writer.name("participants")
        val itemAdapter = ParticipantAdapter.obj()
        itemAdapter.list().nullable().toJson(writer, customScalarAdapters, value.participants)
    }
}
