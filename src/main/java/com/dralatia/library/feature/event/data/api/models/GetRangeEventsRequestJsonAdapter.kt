/*
 * Reads and writes GetRangeEventsRequest as a one-field JSON object holding rangeId. Parsing skips
 * extra keys but requires rangeId as a non-null string, and fails with a missing-property error if
 * the object ends without it.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetRangeEventsRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetRangeEventsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rangeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "rangeId")

    override fun fromJson(reader: JsonReader): GetRangeEventsRequest {
        var rangeId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rangeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rangeId", "rangeId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must come first;
                    // skipValue then drops the value, whether scalar, array or object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetRangeEventsRequest(
                rangeId = rangeId ?: throw Util.missingProperty("rangeId", "rangeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetRangeEventsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rangeId")
        stringAdapter.toJson(writer, value.rangeId)
        writer.endObject()
    }

    /**
     * Capacity 43 is 21 for the prefix, 21 for GetRangeEventsRequest and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetRangeEventsRequest").append(')')
    }
}
