/*
 * Reads and writes ChangePasswordRequest as a JSON object with one required string, newPassword.
 * fromJson skips every other key and fails when newPassword is missing or null, and toJson writes
 * exactly that one name.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChangePasswordRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangePasswordRequest>() {
    /**
     * With a single option, selectName returns only 0 or -1.
     */
    private val options = JsonReader.Options.of("newPassword")
    private val newPasswordAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "newPassword")

    override fun fromJson(reader: JsonReader): ChangePasswordRequest {
        reader.beginObject()
        var newPassword: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Throws unexpectedNull when the value is an explicit JSON null; a repeated key
                // keeps its last value.
                0 -> newPassword =
                    newPasswordAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("newPassword", "newPassword", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty when the key never appeared in the object.
        return ChangePasswordRequest(
            newPassword = newPassword
                ?: throw Util.missingProperty("newPassword", "newPassword", reader),
        )
    }

    /**
     * A null request is rejected; wrapping the adapter with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: ChangePasswordRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("newPassword")
        newPasswordAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }

    /**
     * The capacity of 43 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(ChangePasswordRequest)") }
}
