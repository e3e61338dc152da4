/*
 * Converts ApiLatLng to and from a JSON object holding numeric lat and lng members, using one
 * adapter for Moshi's primitive double. fromJson gathers both values in any order and ignores
 * extra members. It fails if either value is absent or null. toJson writes lat and then lng.
 */
package com.dralatia.library.service.api.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiLatLngJsonAdapter(moshi: Moshi) : JsonAdapter<ApiLatLng>() {
    private val options = JsonReader.Options.of(
        "lat",
        "lng"
    )
    /**
     * Requested for the primitive double type; the same instance serves both lat and lng.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): ApiLatLng {
        // The holders are nullable so the loop can tell a member it never saw from a real reading
        // such as 0.0.
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "lat", "lat", reader)
                1 -> lng = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "lng", "lng", reader)
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A point such as {"lat": 0.0} with no lng fails here; a half-filled pair is never
        // returned.
        return ApiLatLng(
            lat ?: throw missingProperty("lat", "lat", reader),
            lng ?: throw missingProperty("lng", "lng", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiLatLng?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("lat")
      doubleAdapter.toJson(writer, value.lat)
      writer.name("lng")
      doubleAdapter.toJson(writer, value.lng)
      writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(ApiLatLng)") }
}
