/*
 * Converts RangeEventsResult to and from a JSON object with two keys, eventsByRange and
 * eventsByUser, each holding a list of RangeEvent. fromJson reads the object once and matches each
 * key against options. It passes each value to one shared list adapter, skips unknown keys, and
 * builds the result only after endObject so that both lists can be checked for presence. toJson
 * writes the two keys in that fixed order through the same adapter.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RangeEventsResultJsonAdapter(moshi: Moshi) : JsonAdapter<RangeEventsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventsByRange", "eventsByUser")

    /**
     * One adapter serves both fields because they share the List<RangeEvent> type, and it is
     * looked up from moshi once, at construction.
     */
    private val rangeEventListAdapter: JsonAdapter<List<RangeEvent>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RangeEvent::class.java),
                emptySet(), "eventsByRange")

    public override fun fromJson(reader: JsonReader): RangeEventsResult {
        var eventsByRange: List<RangeEvent>? = null
        var eventsByUser: List<RangeEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws here, while a key that never appears
                // is caught later by missingProperty. A repeated key overwrites the list read
                // earlier.
                0 -> eventsByRange = rangeEventListAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("eventsByRange", "eventsByRange", reader)
                1 -> eventsByUser = rangeEventListAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("eventsByUser", "eventsByUser", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RangeEventsResult(
                eventsByRange = eventsByRange ?: throw Util.missingProperty("eventsByRange",
                        "eventsByRange", reader),
                eventsByUser = eventsByUser ?: throw Util.missingProperty("eventsByUser",
                        "eventsByUser", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: RangeEventsResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventsByRange")
        rangeEventListAdapter.toJson(writer, value.eventsByRange)
        writer.name("eventsByUser")
        rangeEventListAdapter.toJson(writer, value.eventsByUser)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RangeEventsResult").append(')')
    }
}
