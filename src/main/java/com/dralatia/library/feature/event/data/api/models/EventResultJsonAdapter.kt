/*
 * Converts EventResult to and from a one-key JSON object, handing the event value to Moshi's
 * RangeEvent adapter. Because event is nullable and never checked, an object without it, or with
 * only unknown keys, still yields EventResult(event = null).
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class EventResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EventResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event")

    private val eventAdapter: JsonAdapter<RangeEvent?> = moshi.adapter(RangeEvent::class.java,
            emptySet(), "event")

    override fun fromJson(reader: JsonReader): EventResult {
        var event: RangeEvent? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> event = eventAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventResult(
                event = event
        )
    }

    /**
     * Writing a null EventResult throws instead of emitting JSON null; callers that need null must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, result: EventResult?) {
        if (result == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, result.event)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length: 21 for the prefix, 11 for EventResult, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EventResult").append(')')
    }
}
