/*
 * Converts BaseError to and from a JSON object with the keys code, message and type. fromJson
 * matches each incoming key by its position in options and hands the value to a per-field adapter
 * taken from the Moshi instance. It collects the fields into nullable locals and builds the object
 * only after the closing brace, so field order in the input does not matter. toJson always writes
 * the three keys in a fixed order.
 */
package com.dralatia.library.service.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class BaseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BaseError>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is code, 1 is message and 2
     * is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "type")

    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(BaseError)"

    override fun fromJson(reader: JsonReader): BaseError {
        var code: Int? = null
        var message: String? = null
        var type: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code or message throws here, while an absent key is caught later
                // when the result is built. A key that appears twice keeps its last value.
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> type = typeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"code":404,"message":"Not found","extra":1} yields BaseError(404, "Not
        // found", null), and extra is skipped.
        return BaseError(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseError?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
