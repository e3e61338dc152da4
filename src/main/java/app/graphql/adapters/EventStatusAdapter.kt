/*
 * Reads and writes the single status field of EventDetails, turning its JSON string into an
 * EventStatus constant by matching rawValue and writing rawValue back.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.type.EventStatus
import app.graphql.EventDetails

object EventStatusAdapter: Adapter<EventDetails> {
    val FIELD_NAMES = listOf("status")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): EventDetails {
        var status: EventStatus? = null
        // With one name in FIELD_NAMES the loop runs once per status key; a repeated key keeps the
        // later value, and if the key never appears, status stays null and the !! below throws.
        while (reader.selectName(FIELD_NAMES) == 0) {
            val rawValue = reader.nextString()!!
            // Unrecognised values map to UNKNOWN__
            status = EventStatus.values().firstOrNull { it.rawValue == rawValue }
                ?: EventStatus.UNKNOWN__
        }
        return EventDetails(
            status!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EventDetails
    ) {
        writer.name("status")
        writer.value(value.status.rawValue)
    }
}
