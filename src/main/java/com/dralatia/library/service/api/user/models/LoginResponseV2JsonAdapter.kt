/*
 * Converts a login response envelope between JSON and LoginResponseV2 using Moshi's streaming
 * reader and writer. The constructor gets one adapter per field type, and fromJson and toJson hand
 * each field value to those adapters; the String adapter serves both methodName and status.
 * fromJson matches keys by their index in the options table, so the when branches depend on its
 * order. methodName, now and status must be present and non-null, while result and error may be
 * null or absent.
 */
package com.dralatia.library.service.api.user.models

import com.dralatia.library.service.response.BaseError
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [Moshi] Adapter for [LoginResponseV2].
 */
internal class LoginResponseV2JsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponseV2>() {

    private val options: JsonReader.Options
            = JsonReader.Options.of( "result", "methodName", "now", "status", "error" )

    private val resultAdapter: JsonAdapter<LoginResultV2?> = moshi.adapter(
        LoginResultV2::class.java,
            emptySet(),
        "result"
    )

    private val methodNameAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "methodName"
    )

    /**
     * Built for Long.TYPE, the primitive long, so now is read and written as a plain JSON number.
     */
    private val nowAdapter: JsonAdapter<Long> = moshi.adapter(
            java.lang.Long.TYPE,
            emptySet(),
        "now"
    )

    private val errorAdapter: JsonAdapter<BaseError?> = moshi.adapter(
        BaseError::class.java,
            emptySet(),
        "error"
    )

    override fun fromJson( reader: JsonReader ): LoginResponseV2 {
        reader.beginObject()
        var result: LoginResultV2? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        while ( reader.hasNext() ) {
            when ( reader.selectName( options ) ) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = resultAdapter.fromJson( reader )
                }
                1 -> {
                    // An explicit JSON null for a required field fails here, separately from the
                    // missing-key error raised after the loop; a repeated key overwrites the
                    // earlier value.
                    methodName = methodNameAdapter.fromJson( reader ) ?: throw Util.unexpectedNull(
                        "methodName",
                        "methodName",
                        reader
                    )
                }
                2 -> {
                    now = nowAdapter.fromJson( reader ) ?: throw Util.unexpectedNull(
                        "now",
                        "now",
                        reader
                    )
                }
                3 -> {
                    status = methodNameAdapter.fromJson( reader ) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }
                4 -> {
                    error = errorAdapter.fromJson( reader )
                }
            }
        }
        reader.endObject()
        // A required local that is still null means its key never appeared.
        // {"methodName":"m","now":1,"status":"s"} builds with result and error null, while
        // dropping now throws a missing-property error.
        return LoginResponseV2(
            result = result,
            methodName = methodName ?: throw Util.missingProperty( "methodName", "methodName", reader ),
            now = now ?: throw Util.missingProperty( "now", "now", reader ),
            status = status ?: throw Util.missingProperty( "status", "status", reader ),
            error = error
        )
    }

    override fun toJson( writer: JsonWriter, value_: LoginResponseV2? ) {
        // A null top-level value is rejected; callers that need null must wrap this adapter with
        // nullSafe().
        if ( value_ == null ) {
            throw NullPointerException( "value_ was null! Wrap in .nullSafe() to write nullable values." )
        }
        writer.beginObject()
        writer.name( "result" )
        resultAdapter.toJson( writer, value_.result )
        writer.name( "methodName" )
        methodNameAdapter.toJson( writer, value_.methodName )
        writer.name( "now" )
        nowAdapter.toJson( writer, value_.now )
        writer.name( "status" )
        methodNameAdapter.toJson( writer, value_.status )
        writer.name( "error" )
        errorAdapter.toJson( writer, value_.error )
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(LoginResponseV2)"

}
