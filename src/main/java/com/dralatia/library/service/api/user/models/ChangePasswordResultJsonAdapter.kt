/*
 * Reads and writes ChangePasswordResult as a JSON object holding one required string, token.
 * fromJson skips any other key and throws when token is absent or null. toJson writes only the
 * token name.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChangePasswordResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangePasswordResult>() {
    /**
     * Only one option exists, so selectName yields 0 for token and -1 for anything else.
     */
    private val options = JsonReader.Options.of("token")
    private val tokenAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): ChangePasswordResult {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, and a repeated token key
                // keeps its last value.
                0 ->
                    token = tokenAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "token", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty when no token key appeared at all.
        return ChangePasswordResult(
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    /**
     * A null result is rejected; wrapping the adapter with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: ChangePasswordResult?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    /**
     * The capacity of 42 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(ChangePasswordResult)") }
}
