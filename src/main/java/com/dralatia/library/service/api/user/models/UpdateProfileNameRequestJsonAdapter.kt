/*
 * Converts UpdateProfileNameRequest to and from a JSON object holding one required string key,
 * name. fromJson reads keys in any order, skips unknown ones, and builds the request only after
 * the closing brace, failing if name was null or never seen; toJson writes that one key. Both
 * directions use the String adapter taken from the given Moshi instance.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateProfileNameRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateProfileNameRequest>() {

    /**
     * Index 0 is name; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): UpdateProfileNameRequest {
        reader.beginObject()
        var name: String? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // Example: {} or {"other":1} gets here with name still null, while {"name":null} has
        // already failed inside the loop.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        
        return UpdateProfileNameRequest(name)
    }

    override fun toJson(writer: JsonWriter, value: UpdateProfileNameRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateProfileNameRequest)"
}
