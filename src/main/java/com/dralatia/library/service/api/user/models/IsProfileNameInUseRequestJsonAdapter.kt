/*
 * Converts IsProfileNameInUseRequest to and from a JSON object with one profileName field, using a
 * String adapter taken from the supplied Moshi instance. Reading matches keys against a prebuilt
 * options table, skips unknown keys and rejects a null or absent profileName, while writing emits
 * that one field.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IsProfileNameInUseRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IsProfileNameInUseRequest>() {
    /**
     * Index order here fixes what selectName returns: profileName is 0, and any other key is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profileName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "profileName")

    override fun fromJson(reader: JsonReader): IsProfileNameInUseRequest {
        var profileName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here at once instead of later being reported as a missing
                    // property.
                    profileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileName",
                            "profileName", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The null case is reached only when the key never appeared; for example, {} throws
        // missingProperty here.
        return IsProfileNameInUseRequest(
                profileName = profileName ?: throw Util.missingProperty("profileName", "profileName",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IsProfileNameInUseRequest?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("profileName")
        stringAdapter.toJson(writer, value_.profileName)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("IsProfileNameInUseRequest").append(')')
    }
}
