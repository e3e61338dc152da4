/*
 * Converts ApiTee to and from a JSON object with three required string keys: "name", "id" and
 * "color". One string adapter, looked up once when this adapter is built, reads and writes all
 * three values. Reading accepts the keys in any order and constructs ApiTee only after the object
 * ends; writing always emits them as name, id, color.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util



class ApiTeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiTee>() {
    /**
     * Capacity 28 is 20 + 1 + 6 + 1, the length of "GeneratedJsonAdapter(ApiTee)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter").append('(').append("ApiTee").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "color")

    /**
     * Serves id and color as well as name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ApiTee {
        var name: String? = null
        var id: String? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For input {"color":"red","id":"7","extra":1,"name":"a"} the indices come out 2, 1,
            // -1, 0. The "extra" key is skipped, and the result is ApiTee(a, 7, red).
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )

                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )

                2 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "color", "color", reader
                )
            }
        }
        reader.endObject()
        return ApiTee(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiTee?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.endObject()
    }
}
