/*
 * Moshi adapter for ActivityDetails.OpenFieldGame, reading and writing an object whose only
 * recognised key is openFieldGameDefinition and delegating that value to Moshi's
 * OpenFieldGameDefinition adapter.
 */
package com.dralatia.coach.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class ActivityDetails_OpenFieldGameJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    @JvmField
    val options: Options = Options.of("openFieldGameDefinition")

    @JvmField
    val definitionAdapter: JsonAdapter<OpenFieldGameDefinition> =
        moshi.adapter(OpenFieldGameDefinition::class.java, emptySet(), "openFieldGameDefinition")

    override fun fromJson(reader: JsonReader): Any {
        reader.beginObject()
        var definition: OpenFieldGameDefinition? = null
        while (reader.hasNext()) {
            // Only openFieldGameDefinition matches as option 0; any other key gives -1 and its
            // name and value are discarded.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null definition in the JSON is rejected immediately; when the key occurs more
                // than once, the last occurrence wins.
                0 -> definition = definitionAdapter.fromJson(reader) as OpenFieldGameDefinition? ?: throw Util.unexpectedNull(
                    "openFieldGameDefinition",
                    "openFieldGameDefinition",
                    reader
                )
            }
        }
        reader.endObject()
        // Without the key the object still closes cleanly, but the result is missing and
        // missingProperty is thrown.
        return definition?.let(ActivityDetails::OpenFieldGame)
            ?: throw Util.missingProperty("openFieldGameDefinition", "openFieldGameDefinition", reader)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // Passing null throws a NullPointerException rather than writing null, so nullable uses
        // need the adapter wrapped with nullSafe.
        val value_ = value as ActivityDetails.OpenFieldGame?
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("openFieldGameDefinition")
        definitionAdapter.toJson(writer, value_.openFieldGameDefinition)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ActivityDetails.OpenFieldGame)"
}
