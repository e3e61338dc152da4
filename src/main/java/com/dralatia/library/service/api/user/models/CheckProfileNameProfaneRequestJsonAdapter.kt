/*
 * Converts CheckProfileNameProfaneRequest to and from a JSON object with a single profileName key,
 * and Moshi finds it through the class's @JsonClass annotation. fromJson walks the object's keys
 * and keeps the recognised value in a local. It builds the data class only after endObject, so a
 * missing key is reported once the whole object has been read. toJson writes the same key back.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CheckProfileNameProfaneRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckProfileNameProfaneRequest>() {
    /**
     * Index 0 in this list is the case 0 branch in fromJson, so a new key needs a new branch with
     * the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profileName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "profileName"
        )

    @Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
    override fun fromJson(reader: JsonReader): CheckProfileNameProfaneRequest {
        var profileName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any other key without consuming it, so the -1 branch skips
            // both the name and the value. A repeated profileName overwrites the earlier one.
            when (reader.selectName(options)) {
                0 ->
                    profileName =
                        stringAdapter.fromJson(
                            reader
                        ) ?: throw Util.unexpectedNull(
                            "profileName",
                            "profileName",
                            reader
                        )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckProfileNameProfaneRequest(
            profileName =
                profileName
                    ?: throw Util.missingProperty(
                        "profileName",
                        "profileName",
                        reader
                    )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CheckProfileNameProfaneRequest?
    ) {
        if (value_ ==
            null
        ) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profileName")
        stringAdapter.toJson(
            writer,
            value_.profileName
        )
        writer.endObject()
    }

    override fun toString():
        String =
        "GeneratedJsonAdapter(CheckProfileNameProfaneRequest)"
}
