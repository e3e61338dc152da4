/*
 * Reads and writes ApiShotDispersionDriving as a JSON object with four required keys, three Int
 * and one Double. fromJson collects values into nullable locals while scanning names against the
 * options table and ignores unrecognized keys. It calls the constructor only once the object is
 * closed, so a key that is missing or holds JSON null raises an error rather than producing a
 * partial object. toJson mirrors this and emits every key.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiShotDispersionDrivingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiShotDispersionDriving>() {
    /**
     * Positions 0 to 3 are what selectName returns and what the when in fromJson switches on; keep
     * both in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("center", "centerWidth", "left",
            "right")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "center"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "centerWidth"
    )

    override fun fromJson(reader: JsonReader): ApiShotDispersionDriving {
        reader.beginObject()
        var center: Int? = null
        var centerWidth: Double? = null
        var left: Int? = null
        var right: Int? = null
        // For input {"left":1,"left":2,...} left ends as 2, since each match reassigns the local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> center = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("center", "center", reader)
                1 -> centerWidth = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "centerWidth", "centerWidth", reader
                )
                2 -> left = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "left", "left", reader
                )
                3 -> right = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "right", "right", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards a nested object or array under the unknown key,
                    // leaving the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace before building the result leaves the reader positioned
        // after this object for whatever reads next.
        reader.endObject()
        return ApiShotDispersionDriving(
                center = center ?: throw Util.missingProperty("center", "center", reader),
                centerWidth = centerWidth ?: throw Util.missingProperty("centerWidth", "centerWidth", reader),
                left = left ?: throw Util.missingProperty("left", "left", reader),
                right = right ?: throw Util.missingProperty("right", "right", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiShotDispersionDriving?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("center")
        intAdapter.toJson(writer, value.center)
        writer.name("centerWidth")
        doubleAdapter.toJson(writer, value.centerWidth)
        writer.name("left")
        intAdapter.toJson(writer, value.left)
        writer.name("right")
        intAdapter.toJson(writer, value.right)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiShotDispersionDriving)"
}
