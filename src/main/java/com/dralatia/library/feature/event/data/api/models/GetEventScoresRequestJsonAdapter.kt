/*
 * Maps GetEventScoresRequest to a JSON object with eventId and categoryId and back. Both ids are
 * required strings: fromJson collects them in any key order, skips unknown keys, and rejects
 * either one when null or absent; toJson writes eventId first, then categoryId.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetEventScoresRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetEventScoresRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventId", "categoryId")

    /**
     * One adapter serves both ids since they share the plain String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "eventId")

    override fun fromJson(reader: JsonReader): GetEventScoresRequest {
        var eventId: String? = null
        var categoryId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is eventId and 1 is categoryId, following the order given to Options.of;
            // keys may arrive in either order.
            when (reader.selectName(options)) {
                0 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                1 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetEventScoresRequest(
                eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader)
        )
    }

    /**
     * A null request throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: GetEventScoresRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value.categoryId)
        writer.endObject()
    }

    /**
     * Capacity 43 is 21 for the prefix, 21 for GetEventScoresRequest and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetEventScoresRequest").append(')')
    }
}
