/*
 * Serializes GetEventRequest as a JSON object with one eventId key and parses it back with Moshi's
 * streaming reader. eventId is mandatory, so parsing fails on a missing key or an explicit null,
 * and any other keys are skipped.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetEventRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetEventRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "eventId")

    override fun fromJson(reader: JsonReader): GetEventRequest {
        var eventId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName gives 0 only for eventId; a JSON null here throws unexpectedNull at
                // once, and a second eventId key replaces the first.
                0 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so the whole object is consumed before an absent eventId is
        // reported via missingProperty.
        return GetEventRequest(
                eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetEventRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }

    /**
     * Capacity 37 equals 21 for the prefix, 15 for GetEventRequest and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GetEventRequest").append(')')
    }
}
