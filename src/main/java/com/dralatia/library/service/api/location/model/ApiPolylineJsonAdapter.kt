/*
 * Converts ApiPolyline to and from a JSON object whose points member is a string. The string is
 * kept as given, with no decoding of its content. Unknown members are skipped. An absent or null
 * points member fails.
 */
package com.dralatia.library.service.api.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiPolylineJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPolyline>() {
    private val options = JsonReader.Options.of(
        "points"
    )
    /**
     * Reads and writes points as a plain JSON string, with no decoding of its content.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "points")

    override fun fromJson(reader: JsonReader): ApiPolyline {
        var points: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for points is refused; an empty string is accepted.
                0 -> points = stringAdapter.fromJson(reader) ?: throw unexpectedNull("points",
                    "points", reader)
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object never had a points member, the read fails here.
        return ApiPolyline(
            points ?: throw missingProperty("points", "points", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiPolyline?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("points")
      stringAdapter.toJson(writer, value.points)
      writer.endObject()
    }

    /**
     * The capacity of 33 matches the 33 characters appended.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(ApiPolyline)") }
}
