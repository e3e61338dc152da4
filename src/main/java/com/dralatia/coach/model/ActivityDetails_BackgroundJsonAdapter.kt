/*
 * Moshi adapter that reads and writes ActivityDetails.Background as a JSON object with the single
 * key backgroundActivityDefinition, handing the nested value to the adapter Moshi supplies for
 * BackgroundActivityDefinition.
 */
package com.dralatia.coach.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class ActivityDetails_BackgroundJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    @JvmField
    val options: Options = Options.of("backgroundActivityDefinition")

    @JvmField
    val definitionAdapter: JsonAdapter<BackgroundActivityDefinition> =
        moshi.adapter(BackgroundActivityDefinition::class.java, emptySet(), "backgroundActivityDefinition")

    override fun fromJson(reader: JsonReader): Any {
        reader.beginObject()
        var definition: BackgroundActivityDefinition? = null
        while (reader.hasNext()) {
            // selectName returns 0 for the one listed key and -1 for anything else, whose name and
            // value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null under the key fails at once; if the key appears twice, the later
                // value replaces the earlier one.
                0 -> definition = definitionAdapter.fromJson(reader) as BackgroundActivityDefinition? ?: throw Util.unexpectedNull(
                    "backgroundActivityDefinition",
                    "backgroundActivityDefinition",
                    reader
                )
            }
        }
        reader.endObject()
        // Ending the object without the key throws missingProperty, so an empty object {} never
        // yields a Background.
        return definition?.let(ActivityDetails::Background)
            ?: throw Util.missingProperty("backgroundActivityDefinition", "backgroundActivityDefinition", reader)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // A null value throws here, so a nullable field must use this adapter wrapped with
        // nullSafe.
        val value_ = value as ActivityDetails.Background?
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("backgroundActivityDefinition")
        definitionAdapter.toJson(writer, value_.backgroundActivityDefinition)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ActivityDetails.Background)"
}
