/*
 * Converts SsoLinkRequest to and from a two-key JSON object, reading the keys in any order and
 * skipping unknown ones. Both properties are non-null, so the reader rejects bad input in two
 * ways: unexpectedNull for an explicit JSON null, and missingProperty for a key that never
 * appears.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SsoLinkRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SsoLinkRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ssoToken", "ssoProviderType")
    private val ssoTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ssoToken")
    private val ssoProviderTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ssoProviderType")

    override fun fromJson(reader: JsonReader): SsoLinkRequest {
        reader.beginObject()
        var ssoToken: String? = null
        var ssoProviderType: Int? = null
        // Keys may come in any order, and a repeated key keeps its last value.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ssoToken = ssoTokenAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ssoToken", "ssoToken", reader)
                1 -> ssoProviderType = ssoProviderTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ssoProviderType", "ssoProviderType", reader)
                -1 -> {
                    // An unknown key and its value are consumed so the reader stays positioned at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ssoToken is checked before ssoProviderType, so when both are missing the error names
        // ssoToken.
        return SsoLinkRequest(
            ssoToken = ssoToken ?: throw missingProperty("ssoToken", "ssoToken", reader),
            ssoProviderType = ssoProviderType
                ?: throw missingProperty("ssoProviderType", "ssoProviderType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SsoLinkRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ssoToken")
        ssoTokenAdapter.toJson(writer, value_.ssoToken)
        writer.name("ssoProviderType")
        ssoProviderTypeAdapter.toJson(writer, value_.ssoProviderType)
        writer.endObject()
    }

    /**
     * The capacity of 36 matches the length of the appended text.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(SsoLinkRequest)") }
}
