/*
 * Maps LoginResponse to and from JSON with the keys result, methodName, now, status and error.
 * Nested LoginResult and BaseError objects go to adapters supplied by Moshi, while the strings and
 * the long now use the basic type adapters. When reading, result and error may be null or absent
 * and then end up null, but methodName, now and status must each be present and non-null.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

class LoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("result", "methodName", "now", "status", "error")

    /**
     * Declared nullable to match branch 0 below, which assigns the parsed result without a null
     * check.
     */
    private val loginResultAdapter: JsonAdapter<LoginResult?> = moshi
        .adapter<LoginResult?>(LoginResult::class.java, emptySet(), "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "methodName")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "now")

    private val baseErrorAdapter: JsonAdapter<BaseError?> = moshi
        .adapter<BaseError?>(BaseError::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): LoginResponse {
        var result: LoginResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here leaves result null, the same as a missing key.
                0 -> result = loginResultAdapter.fromJson(reader)
                1 -> {
                    methodName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodName",
                            "methodName", reader)
                }
                2 -> {
                    // A JSON null for now throws instead of becoming 0.
                    now = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now", reader)
                }
                3 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }
                // Like result, error stays null when it is absent or null.
                4 -> error = baseErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // result and error pass through unchecked, while the other three throw missingProperty if
        // they were never read; for example, a reply with only status set fails on methodName
        // first.
        return LoginResponse(
                result = result,
                methodName = methodName ?: throw Util.missingProperty("methodName", "methodName",
                        reader),
                now = now ?: throw Util.missingProperty("now", "now", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                error = error
        )
    }

    /**
     * Writes keys in the same order as the options table, with result first and error last.
     */
    override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("result")
        loginResultAdapter.toJson(writer, value_.result)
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

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoginResponse").append(')')
    }
}
