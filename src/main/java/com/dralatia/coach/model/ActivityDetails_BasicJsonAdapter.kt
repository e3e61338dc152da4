/*
 * Moshi adapter that converts ActivityDetails.Basic to and from a one-key JSON object,
 * basicActivityDefinition, with the nested definition parsed and written by Moshi's
 * BasicActivityDefinition adapter.
 */
package com.dralatia.coach.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class ActivityDetails_BasicJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    @JvmField
    val options: Options = Options.of("basicActivityDefinition")

    @JvmField
    val definitionAdapter: JsonAdapter<BasicActivityDefinition> =
        moshi.adapter(BasicActivityDefinition::class.java, emptySet(), "basicActivityDefinition")

    override fun fromJson(reader: JsonReader): Any {
        reader.beginObject()
        var definition: BasicActivityDefinition? = null
        while (reader.hasNext()) {
            // Unknown keys map to -1 and are skipped with their values, so extra fields in the
            // payload are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for the key throws unexpectedNull right away; a repeated key
                // keeps the last value read.
                0 -> definition = definitionAdapter.fromJson(reader) as BasicActivityDefinition? ?: throw Util.unexpectedNull(
                    "basicActivityDefinition",
                    "basicActivityDefinition",
                    reader
                )
            }
        }
        reader.endObject()
        // If the key never appeared, definition is still null and missingProperty is thrown after
        // the object is closed.
        return definition?.let(ActivityDetails::Basic)
            ?: throw Util.missingProperty("basicActivityDefinition", "basicActivityDefinition", reader)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // Writing null throws instead of emitting a JSON null; wrap the adapter with nullSafe for
        // nullable values.
        val value_ = value as ActivityDetails.Basic?
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("basicActivityDefinition")
        definitionAdapter.toJson(writer, value_.basicActivityDefinition)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ActivityDetails.Basic)"
}
