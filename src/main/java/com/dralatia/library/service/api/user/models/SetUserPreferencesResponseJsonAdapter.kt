/*
 * Converts SetUserPreferencesResponse to and from a JSON object with the keys result, methodName,
 * now, status and error. Each field adapter is fetched from the Moshi instance once, at
 * construction, and reused on every call. fromJson gathers values into nullable locals in whatever
 * order the keys arrive, and checks the required ones only after endObject. toJson emits the keys
 * in the order of the options list.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.dralatia.library.service.response.BaseError

class SetUserPreferencesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SetUserPreferencesResponse>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "methodName", "now", "status", "error")
    private val resultAdapter: JsonAdapter<SetUserPreferencesResult?> = moshi.adapter(SetUserPreferencesResult::class.java, emptySet(), "result")
    /**
     * Also reads and writes status, the other non-null string property.
     */
    private val methodNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "methodName")
    private val nowAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "now")
    private val errorAdapter: JsonAdapter<BaseError?> = moshi.adapter(BaseError::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): SetUserPreferencesResponse {
        reader.beginObject()
        var result: SetUserPreferencesResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        // A key that appears twice keeps its last value.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // result and error end up null both for a JSON null and for an absent key.
                0 -> result = resultAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails here, before the rest of the
                // object is read.
                1 -> methodName = methodNameAdapter.fromJson(reader) ?: throw unexpectedNull("methodName", "methodName", reader)
                2 -> now = nowAdapter.fromJson(reader) ?: throw unexpectedNull("now", "now", reader)
                3 -> status = methodNameAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
                4 -> error = errorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1, and the name and its whole value, nested or not, are
                    // consumed so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in the written order, so {"now":1,"status":"ok"} fails with
        // missingProperty on methodName.
        return SetUserPreferencesResponse(
            result = result,
            methodName = methodName ?: throw missingProperty("methodName", "methodName", reader),
            now = now ?: throw missingProperty("now", "now", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetUserPreferencesResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("methodName")
        methodNameAdapter.toJson(writer, value_.methodName)
        writer.name("now")
        nowAdapter.toJson(writer, value_.now)
        writer.name("status")
        methodNameAdapter.toJson(writer, value_.status)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(SetUserPreferencesResponse)") }
}
