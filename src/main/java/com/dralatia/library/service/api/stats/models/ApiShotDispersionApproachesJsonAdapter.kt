/*
 * Converts between JSON objects and ApiShotDispersionApproaches, whose six properties are all
 * required and non-null. fromJson reads keys in any order into nullable locals, matching names
 * through the precomputed options table and skipping unknown ones. It builds the object only after
 * the closing brace, so a property that is absent or explicitly null fails the whole read instead
 * of yielding a partial result. toJson writes the six properties in a fixed order through the same
 * two shared adapters.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiShotDispersionApproachesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiShotDispersionApproaches>() {
    /**
     * selectName returns a position in this list, so "east" yields 2, and the when branches in
     * fromJson switch on those positions; reordering one without the other sends values into the
     * wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("center", "centerDiameter", "east", "north", "south", "west")

    /**
     * One Int adapter serves all five Int properties, not only center.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "center"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "centerDiameter"
    )

    override fun fromJson(reader: JsonReader): ApiShotDispersionApproaches {
        reader.beginObject()
        var center: Int? = null
        var centerDiameter: Double? = null
        var east: Int? = null
        var north: Int? = null
        var south: Int? = null
        var west: Int? = null
        // A repeated key simply overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> center = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "center", "center", reader
                )
                1 -> centerDiameter = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "centerDiameter", "centerDiameter", reader
                )
                2 -> east = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("east", "east", reader)
                3 -> north = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "north", "north", reader
                )
                4 -> south = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "south", "south", reader
                )
                5 -> west = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("west", "west", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing checks run in argument order, so an empty object {} reports center first.
        return ApiShotDispersionApproaches(
                center = center ?: throw Util.missingProperty("center", "center", reader),
                centerDiameter = centerDiameter ?: throw Util.missingProperty("centerDiameter", "centerDiameter",
                        reader),
                east = east ?: throw Util.missingProperty("east", "east", reader),
                north = north ?: throw Util.missingProperty("north", "north", reader),
                south = south ?: throw Util.missingProperty("south", "south", reader),
                west = west ?: throw Util.missingProperty("west", "west", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiShotDispersionApproaches?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in the same order as the options table, and all six are written on every
        // call.
        writer.beginObject()
        writer.name("center")
        intAdapter.toJson(writer, value.center)
        writer.name("centerDiameter")
        doubleAdapter.toJson(writer, value.centerDiameter)
        writer.name("east")
        intAdapter.toJson(writer, value.east)
        writer.name("north")
        intAdapter.toJson(writer, value.north)
        writer.name("south")
        intAdapter.toJson(writer, value.south)
        writer.name("west")
        intAdapter.toJson(writer, value.west)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiShotDispersionApproaches)"
}
