/*
 * Reads and writes EmptyRequest as a JSON object with no fields. Reading consumes and discards
 * every name and value it meets, and writing always emits an empty object.
 */
package com.dralatia.library.service.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class EmptyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyRequest>() {
    /**
     * No names are registered here, so selectName returns -1 for every key and each key takes the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): EmptyRequest {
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
        return EmptyRequest()
    }

    override fun toJson(writer: JsonWriter, value_: EmptyRequest?) {
        // A null value is rejected here. Callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmptyRequest)"
}
