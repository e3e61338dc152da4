/*
 * Reads and writes LinkThirdPartyBody as a flat JSON object with ssoUserId, ssoAuthToken,
 * ssoProviderType and code. One String adapter serves all three text fields and an int adapter
 * serves the provider type, both fetched from Moshi when the adapter is built. fromJson collects
 * values into nullable locals in whatever key order the input has, and builds the object only
 * after endObject. toJson writes the fields in declaration order.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkThirdPartyBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkThirdPartyBody>() {
    /**
     * Positions map to the when branches below: 0 is ssoUserId, 1 ssoAuthToken, 2 ssoProviderType
     * and 3 code.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("ssoUserId", "ssoAuthToken", "ssoProviderType", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "ssoUserId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "ssoProviderType")

    override fun fromJson(reader: JsonReader): LinkThirdPartyBody {
        var ssoUserId: String? = null
        var ssoAuthToken: String? = null
        var ssoProviderType: Int? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are accepted in any order, and a repeated key overwrites the value read
            // earlier.
            when (reader.selectName(options)) {
                0 -> {
                    ssoUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssoUserId",
                            "ssoUserId", reader)
                }
                1 -> {
                    ssoAuthToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssoAuthToken",
                            "ssoAuthToken", reader)
                }
                2 -> {
                    // A JSON null for the provider type fails here instead of defaulting to zero.
                    ssoProviderType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssoProviderType",
                            "ssoProviderType", reader)
                }
                3 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is checked in constructor order, so the error names the first missing one;
        // for example, a body with only ssoUserId fails on ssoAuthToken.
        return LinkThirdPartyBody(
                ssoUserId = ssoUserId ?: throw Util.missingProperty("ssoUserId", "ssoUserId", reader),
                ssoAuthToken = ssoAuthToken ?: throw Util.missingProperty("ssoAuthToken", "ssoAuthToken",
                        reader),
                ssoProviderType = ssoProviderType ?: throw Util.missingProperty("ssoProviderType",
                        "ssoProviderType", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    /**
     * A non-null value is required, and all four fields are written without null handling because
     * none of them is nullable.
     */
    override fun toJson(writer: JsonWriter, value_: LinkThirdPartyBody?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("ssoUserId")
        stringAdapter.toJson(writer, value_.ssoUserId)
        writer.name("ssoAuthToken")
        stringAdapter.toJson(writer, value_.ssoAuthToken)
        writer.name("ssoProviderType")
        intAdapter.toJson(writer, value_.ssoProviderType)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LinkThirdPartyBody").append(')')
    }
}
