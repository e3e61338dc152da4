/*
 * Reads and writes ForgotPasswordRequest as a JSON object with one required email key. Unknown
 * keys are skipped on input, and a null email or a null request is rejected.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgotPasswordRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForgotPasswordRequest>() {
    /**
     * Single-entry options: "email" selects index 0 and every other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ForgotPasswordRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for email throws here rather than producing a null field.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"locale":"en"} skips locale, leaves email null and throws a missing-property
        // error.
        return ForgotPasswordRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ForgotPasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        // The output is always {"email":"..."} with just this one key.
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(ForgotPasswordRequest)")
}
