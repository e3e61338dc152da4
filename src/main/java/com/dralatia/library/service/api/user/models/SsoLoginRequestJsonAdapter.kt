/*
 * Converts SsoLoginRequest to and from a three-key JSON object. One String adapter serves both
 * ssoUserId and ssoAuthToken, and one Int adapter serves the provider type. fromJson fills
 * nullable locals in whatever order the keys arrive and ignores unknown keys. An explicit JSON
 * null fails at once with unexpectedNull. Only after endObject does each still-null local become a
 * missingProperty error.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SsoLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SsoLoginRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ssoUserId", "ssoAuthToken", "ssoProviderType")
    /**
     * Fetched once and shared by both string fields, since they need the same conversion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ssoUserId")
    private val ssoProviderTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ssoProviderType")

    override fun fromJson(reader: JsonReader): SsoLoginRequest {
        reader.beginObject()
        var ssoUserId: String? = null
        var ssoAuthToken: String? = null
        var ssoProviderType: Int? = null
        loop@ while (reader.hasNext()) {
            // selectName returns the key's index in options, 0 to 2, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> ssoUserId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ssoUserId", "ssoUserId", reader)
                1 -> ssoAuthToken = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ssoAuthToken", "ssoAuthToken", reader)
                2 -> ssoProviderType = ssoProviderTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ssoProviderType", "ssoProviderType", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"ssoUserId":"a","ssoProviderType":1} gets through the loop but fails here on
        // ssoAuthToken.
        return SsoLoginRequest(
            ssoUserId = ssoUserId ?: throw missingProperty("ssoUserId", "ssoUserId", reader),
            ssoAuthToken = ssoAuthToken
                ?: throw missingProperty("ssoAuthToken", "ssoAuthToken", reader),
            ssoProviderType = ssoProviderType
                ?: throw missingProperty("ssoProviderType", "ssoProviderType", reader)
        )
    }

    /**
     * Writes the three keys in options order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: SsoLoginRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ssoUserId")
        stringAdapter.toJson(writer, value_.ssoUserId)
        writer.name("ssoAuthToken")
        stringAdapter.toJson(writer, value_.ssoAuthToken)
        writer.name("ssoProviderType")
        ssoProviderTypeAdapter.toJson(writer, value_.ssoProviderType)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(SsoLoginRequest)") }
}
