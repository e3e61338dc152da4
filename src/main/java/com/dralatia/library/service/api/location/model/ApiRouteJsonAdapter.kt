/*
 * Converts ApiRoute to and from a JSON object with legs and bounds members. It uses a List<ApiLeg>
 * adapter and an ApiBounds adapter, both from Moshi, so a route's parse goes down through legs,
 * steps and polylines, and through bounds and corners. Members may arrive in any order, and
 * unknown ones are skipped. Both are required.
 */
package com.dralatia.library.service.api.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiRouteJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRoute>() {
    private val options = JsonReader.Options.of(
        "legs",
        "bounds"
    )
    /**
     * The list type is built with Types.newParameterizedType so Moshi can look up the element
     * adapter for ApiLeg.
     */
    private val listOfApiLegAdapter = moshi.adapter<List<ApiLeg>>(Types.newParameterizedType(List::class.java, ApiLeg::class.java), emptySet(), "legs")
    private val apiBoundsAdapter = moshi.adapter<ApiBounds>(ApiBounds::class.java, emptySet(), "bounds")

    override fun fromJson(reader: JsonReader): ApiRoute {
        var legs: List<ApiLeg>? = null
        var bounds: ApiBounds? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is legs and 1 is bounds, following the order given to options.
            when (reader.selectName(options)) {
                0 -> legs = listOfApiLegAdapter.fromJson(reader) ?: throw unexpectedNull("legs",
                    "legs", reader)
                1 -> bounds = apiBoundsAdapter.fromJson(reader) ?: throw unexpectedNull("bounds",
                    "bounds", reader)
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The route is built only when both members were seen, so a reply carrying legs but no
        // bounds fails here.
        return ApiRoute(
            legs ?: throw missingProperty("legs", "legs", reader),
            bounds ?: throw missingProperty("bounds", "bounds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiRoute?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Writes legs before bounds, whatever order they were read in.
      writer.beginObject()
      writer.name("legs")
      listOfApiLegAdapter.toJson(writer, value.legs)
      writer.name("bounds")
      apiBoundsAdapter.toJson(writer, value.bounds)
      writer.endObject()
    }

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(ApiRoute)") }
}
