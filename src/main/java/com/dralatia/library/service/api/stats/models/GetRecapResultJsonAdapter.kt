/*
 * Converts GetRecapResult to and from a JSON object whose only recognised key is sessionRecap, and
 * hands the nested value to the ApiSessionRecap adapter.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetRecapResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetRecapResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sessionRecap")
    private val sessionRecapAdapter: JsonAdapter<ApiSessionRecap?> =
        moshi.adapter(
            ApiSessionRecap::class.java,
            emptySet(),
            "sessionRecap",
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetRecapResult {
        reader.beginObject()
        var sessionRecap: ApiSessionRecap? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Other keys are skipped along with their values, so an empty object, or one
                    // with only unknown keys, gives a result whose sessionRecap is null.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sessionRecap = sessionRecapAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GetRecapResult(
            sessionRecap =
                sessionRecap,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetRecapResult?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is always written; a null sessionRecap goes to the nested adapter, and the
        // writer's serializeNulls setting decides whether the pair remains.
        writer.name("sessionRecap")
        sessionRecapAdapter.toJson(writer, value.sessionRecap)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetRecapResult)"
}
