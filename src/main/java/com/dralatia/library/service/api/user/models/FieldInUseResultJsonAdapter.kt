/*
 * Converts FieldInUseResult to and from a JSON object whose only required key is inUse. Other keys
 * are skipped when reading.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FieldInUseResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FieldInUseResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("inUse")

    /**
     * Uses the primitive boolean adapter, so the value is read as a JSON boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "inUse")

    override fun fromJson(reader: JsonReader): FieldInUseResult {
        var inUse: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated inUse key overwrites the earlier value, so the last one wins.
                0 -> inUse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inUse", "inUse", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the local is still null, so a missing-property error is thrown instead of
        // defaulting to false.
        return FieldInUseResult(
            inUse = inUse ?: throw Util.missingProperty("inUse", "inUse", reader)
        )
    }

    /**
     * For inUse=true the output is {"inUse":true}, and a null argument throws.
     */
    override fun toJson(writer: JsonWriter, value_: FieldInUseResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inUse")
        booleanAdapter.toJson(writer, value_.inUse)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(FieldInUseResult)")
}
