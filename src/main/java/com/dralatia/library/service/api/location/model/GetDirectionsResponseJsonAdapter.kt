/*
 * Converts GetDirectionsResponse to and from JSON, mapping the JSON member routes to the property
 * result and passing status through unchanged. Routes go through a List<ApiRoute> adapter, which
 * in turn reaches the route, leg, step, polyline and bounds adapters. fromJson needs both members
 * and ignores others. toJson writes routes and then status.
 */
package com.dralatia.library.service.api.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class GetDirectionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetDirectionsResponse>() {
    /**
     * Matched against JSON names, so this lists routes, not the Kotlin property name result.
     */
    private val options = JsonReader.Options.of(
        "routes",
        "status"
    )
    /**
     * Labelled with the property name result, although the JSON member is routes.
     */
    private val listOfApiRouteAdapter = moshi.adapter<List<ApiRoute>>(Types.newParameterizedType(List::class.java, ApiRoute::class.java), emptySet(), "result")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): GetDirectionsResponse {
        var result: List<ApiRoute>? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull receives the property name result and the JSON name routes, so
                // the error can report both.
                0 -> result = listOfApiRouteAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "result", "routes", reader)
                // Status is required, but its text is not checked here.
                1 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                    "status", reader)
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty routes array passes; only an absent routes or status member fails.
        return GetDirectionsResponse(
            result ?: throw missingProperty("result", "routes", reader),
            status ?: throw missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetDirectionsResponse?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // Writes the JSON name routes again, so writing and then reading a value gives back the same
      // shape.
      writer.name("routes")
      listOfApiRouteAdapter.toJson(writer, value.result)
      writer.name("status")
      stringAdapter.toJson(writer, value.status)
      writer.endObject()
    }

    /**
     * The capacity of 43 equals the length of the appended text: 20 + 1 + 21 + 1.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(GetDirectionsResponse)") }
}
