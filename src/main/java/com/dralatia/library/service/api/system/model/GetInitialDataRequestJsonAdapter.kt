/*
 * Reads and writes GetInitialDataRequest as an empty JSON object. Reading consumes any object and
 * ignores its contents, and writing emits {}.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class GetInitialDataRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetInitialDataRequest>() {
    /**
     * Capacity 43 is 20 + 1 + 21 + 1, the length of "GeneratedJsonAdapter(GetInitialDataRequest)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter").append('(').append("GetInitialDataRequest").append(')')
    }

    /**
     * With no names listed, selectName returns -1 for every key, so each key and its value are
     * skipped, nested values included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): GetInitialDataRequest {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetInitialDataRequest()
    }

    override fun toJson(writer: JsonWriter, value: GetInitialDataRequest?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
