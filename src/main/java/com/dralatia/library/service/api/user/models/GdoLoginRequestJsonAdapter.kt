/*
 * Maps GdoLoginRequest to and from a JSON object with ssoToken and ssoProviderType keys. fromJson
 * gathers both into nullable locals while scanning the object and skips unknown keys. Only after
 * endObject does it check that both were present. toJson writes both keys in that order and
 * rejects a null request.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GdoLoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GdoLoginRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ssoToken", "ssoProviderType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ssoToken")

    /**
     * Primitive int adapter, so the value is read as a JSON number into ssoProviderType.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "ssoProviderType")

    override fun fromJson(reader: JsonReader): GdoLoginRequest {
        var ssoToken: String? = null
        var ssoProviderType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ssoToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssoToken", "ssoToken", reader)
                // A repeated key overwrites the earlier value, so the last one read is kept.
                1 -> ssoProviderType = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssoProviderType", "ssoProviderType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"ssoToken":"t","ssoProviderType":2} builds the request, while omitting
        // ssoProviderType throws a missing-property error naming it.
        return GdoLoginRequest(
            ssoToken = ssoToken ?: throw Util.missingProperty("ssoToken", "ssoToken", reader),
            ssoProviderType = ssoProviderType ?: throw Util.missingProperty("ssoProviderType", "ssoProviderType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GdoLoginRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ssoToken")
        stringAdapter.toJson(writer, value_.ssoToken)
        writer.name("ssoProviderType")
        integerAdapter.toJson(writer, value_.ssoProviderType)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String = ("GeneratedJsonAdapter(GdoLoginRequest)")
}
