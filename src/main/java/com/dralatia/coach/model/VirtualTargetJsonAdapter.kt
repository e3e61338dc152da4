/*
 * Converts a VirtualTarget to and from a JSON object with optional distance and radius numbers.
 * Both values pass through one shared boxed-Double adapter. fromJson builds the target only after
 * endObject, so a missing key just leaves its field null. toJson always writes distance before
 * radius.
 */
package com.dralatia.coach.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VirtualTargetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VirtualTarget>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "distance",
        "radius",
    )

    /**
     * The same adapter instance also serves radius; a JSON null for either key gives null instead
     * of throwing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "distance")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): VirtualTarget? {
        var distance: Double? = null
        var radius: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> distance = nullableDoubleAdapter.fromJson(reader)
                1 -> radius = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"radius":2,"color":"red"} gives distance null and radius 2.0, and the unknown
        // "color" key is skipped.
        return VirtualTarget(
            distance = distance,
            radius = radius,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: VirtualTarget?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value.distance)
        writer.name("radius")
        nullableDoubleAdapter.toJson(writer, value.radius)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"VirtualTarget"})"
}
