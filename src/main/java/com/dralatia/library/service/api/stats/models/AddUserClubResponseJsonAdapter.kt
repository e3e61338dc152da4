/*
 * Converts AddUserClubResponse to and from a JSON object with the keys result, methodName, now,
 * status and error. fromJson reads the keys in any order into nullable locals, skips unknown keys,
 * and builds the response after the closing brace. methodName, now and status must be present and
 * non-null, while result and error may be null or absent. The result body is handed to the adapter
 * Moshi resolves for AddUserClubResponseResult, and toJson writes the five keys in a fixed order.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.dralatia.library.service.response.BaseError



class AddUserClubResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddUserClubResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "result",
        "methodName",
        "now",
        "status",
        "error"
    )

    /**
     * Moshi resolves this adapter for the class. A nested object that lacks club therefore throws
     * from inside this delegate, not from this adapter.
     */
    private val resultAdapter: JsonAdapter<AddUserClubResponseResult?> = moshi.adapter(AddUserClubResponseResult::class.java, emptySet(),
        "result")
    /**
     * One string adapter serves both methodName and status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "methodName")
    /**
     * now is read as a long, so a fractional value such as 1.5 is rejected by the reader instead
     * of being truncated.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "now")
    private val baseErrorAdapter: JsonAdapter<BaseError?> = moshi.adapter(BaseError::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): AddUserClubResponse {
        var result: AddUserClubResponseResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched key in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, so a JSON null result is stored as null, unlike the
                // three required fields.
                0 -> result = resultAdapter.fromJson(reader)
                1 -> methodName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("methodName", "methodName", reader)
                2 -> now = longAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("now", "now", reader)
                3 -> status = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("status", "status", reader)
                4 -> error = baseErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields that were never seen are reported here. For example, an object with only
        // result and error fails on methodName first.
        return AddUserClubResponse(
            result = result,
            methodName = methodName ?: throw Util.missingProperty("methodName", "methodName", reader),
            now = now ?: throw Util.missingProperty("now", "now", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddUserClubResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output order is fixed no matter what order the keys were read in.
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("methodName")
        stringAdapter.toJson(writer, value_.methodName)
        writer.name("now")
        longAdapter.toJson(writer, value_.now)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error")
        baseErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddUserClubResponse)"
}
