/*
 * Converts ApiStep to and from a JSON object whose polyline member is handed to Moshi's
 * ApiPolyline adapter. fromJson skips other members and requires polyline to be present and
 * non-null. toJson writes the one member back.
 */
package com.dralatia.library.service.api.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiStepJsonAdapter(moshi: Moshi) : JsonAdapter<ApiStep>() {
    private val options = JsonReader.Options.of("polyline")
    /**
     * Nested polyline objects are read and written through this adapter.
     */
    private val apiPolylineAdapter = moshi.adapter<ApiPolyline>(ApiPolyline::class.java, emptySet(), "polyline")

    override fun fromJson(reader: JsonReader): ApiStep {
        var polyline: ApiPolyline? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in polyline is rejected here, before the object is built.
                0 -> polyline = apiPolylineAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "polyline", "polyline", reader)
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A step object without a polyline member fails here.
        return ApiStep(
            polyline ?: throw missingProperty("polyline", "polyline", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiStep?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("polyline")
      apiPolylineAdapter.toJson(writer, value.polyline)
      writer.endObject()
    }

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(ApiStep)") }
}
