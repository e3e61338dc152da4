/*
 * Reads and writes Sponsor as a JSON object with the string keys name and imageUrl, both required.
 * Both fields use one String adapter. fromJson collects values in nullable locals while reading
 * keys in any order, then constructs Sponsor once the object is closed.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SponsorJsonAdapter(moshi: Moshi) : JsonAdapter<Sponsor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "imageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    public override fun fromJson(reader: JsonReader): Sponsor {
        var name: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                        "imageUrl", reader)
                -1 -> {
                    // When selectName finds no match it returns -1 and leaves the name unread.
                    // skipName and skipValue together drop the whole unknown entry and leave the
                    // reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Sponsor(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Sponsor?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    /**
     * The capacity 29 is the exact length of the result: 21 characters for the prefix, 7 for
     * Sponsor and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Sponsor").append(')')
    }
}
