/*
 * Reads and writes UpdateUserResponse as JSON. fromJson fills one local per known key and skips
 * unknown keys. It rejects an explicit null for methodName, now or status as soon as that value is
 * read. After the object closes, it fails on whichever of those three never appeared, checked in
 * that order. result and error may be absent or null. toJson writes all five keys in declaration
 * order.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

class UpdateUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "result", "methodName", "now", "status", "error"
    )

    private val resultAdapter: JsonAdapter<UpdateUserResult?> = moshi.adapter(UpdateUserResult::class.java, emptySet(), "result")
    /**
     * Shared by methodName and status, since both are non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "methodName")
    /**
     * Long::class.java is the primitive long type, so this adapter is obtained for a non-nullable
     * number.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "now")
    private val baseErrorAdapter: JsonAdapter<BaseError?> = moshi.adapter(BaseError::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): UpdateUserResponse {
        reader.beginObject()
        var result: UpdateUserResult? = null
        var methodName: String? = null
        // Nullable so that null marks a key not yet seen, separate from any real timestamp such as
        // 0.
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check because result is nullable, so {"result":null} and an absent key
                // both give null.
                0 -> result = resultAdapter.fromJson(reader)
                1 -> {
                    methodName = stringAdapter.fromJson(reader)
                    if (methodName == null) {
                        throw Util.unexpectedNull("methodName", "methodName", reader)
                    }
                }
                2 -> {
                    now = longAdapter.fromJson(reader)
                    if (now == null) {
                        throw Util.unexpectedNull("now", "now", reader)
                    }
                }
                3 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                4 -> error = baseErrorAdapter.fromJson(reader)
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // Example: {"methodName":"m","status":"ok"} gets through the loop but fails at the now
        // check. If methodName and now are both absent, methodName is the one reported.
        if (methodName == null) {
            throw Util.missingProperty("methodName", "methodName", reader)
        }
        if (now == null) {
            throw Util.missingProperty("now", "now", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        
        return UpdateUserResponse(
            result = result,
            methodName = methodName,
            now = now,
            status = status,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateUserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.name("methodName")
        stringAdapter.toJson(writer, value.methodName)
        writer.name("now")
        longAdapter.toJson(writer, value.now)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("error")
        baseErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUserResponse)"
}
