/*
 * Converts ApiBounds to and from a JSON object with northeast and southwest members, sending each
 * corner through one ApiLatLng adapter got from Moshi. fromJson accepts the members in any order
 * and skips names it does not know. It builds the object only after the whole object has been
 * read. toJson always writes northeast first, then southwest.
 */
package com.dralatia.library.service.api.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiBoundsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBounds>() {
    private val options = JsonReader.Options.of(
        "northeast",
        "southwest"
    )
    /**
     * Both corners share a type, so this one adapter reads and writes each of them.
     */
    private val latLngAdapter = moshi.adapter<ApiLatLng>(ApiLatLng::class.java, emptySet(), "northeast")

    override fun fromJson(reader: JsonReader): ApiBounds {
        var northeast: ApiLatLng? = null
        var southwest: ApiLatLng? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the member's index in options, or -1 for an unlisted name; if a
            // name appears twice, the later value overwrites the earlier.
            when (reader.selectName(options)) {
                0 -> northeast = latLngAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "northeast", "northeast", reader)
                1 -> southwest = latLngAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "southwest", "southwest", reader)
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a corner never appeared, missingProperty fails here instead of building a partial
        // ApiBounds.
        return ApiBounds(
            northeast ?: throw missingProperty("northeast", "northeast", reader),
            southwest ?: throw missingProperty("southwest", "southwest", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiBounds?) {
      if (value == null) {
        // Null is refused outright, so nullable values must go through a nullSafe wrapper.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("northeast")
      latLngAdapter.toJson(writer, value.northeast)
      writer.name("southwest")
      latLngAdapter.toJson(writer, value.southwest)
      writer.endObject()
    }

    /**
     * The capacity of 31 equals the length of the appended text: 20 + 1 + 9 + 1.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(ApiBounds)") }
}
