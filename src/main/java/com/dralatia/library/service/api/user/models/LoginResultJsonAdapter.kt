/*
 * Converts LoginResult to and from a JSON object with the required keys token and user, using
 * adapters Moshi supplies once at construction. fromJson collects values in a loop and builds the
 * object only after the closing brace, so both keys must be present and non-null. toJson writes
 * both keys in a fixed order.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [Moshi] Adapter for [LoginResult].
 */
internal class LoginResultJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResult>() {

    private val options: JsonReader.Options
            = JsonReader.Options.of( "token", "user" )

    private val tokenAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
        "token"
    )

    private val userAdapter: JsonAdapter<ApiUser> = moshi.adapter(
            ApiUser::class.java,
            emptySet(),
        "user"
    )

    override fun fromJson( reader: JsonReader ): LoginResult {
        reader.beginObject()
        var token: String? = null
        var user: ApiUser? = null
        while ( reader.hasNext() ) {
            // Case 0 is token and 1 is user, following the order in options; -1 marks an unknown
            // key, which is skipped along with its value.
            when ( reader.selectName( options ) ) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null token or user in the JSON fails at once; a repeated key keeps the
                    // last value.
                    token = tokenAdapter.fromJson( reader ) ?: throw Util.unexpectedNull(
                        "token",
                        "token",
                        reader
                    )
                }
                1 -> {
                    user = userAdapter.fromJson( reader ) ?: throw Util.unexpectedNull(
                        "user",
                        "user",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // A missing key, such as {"token":"t"} without user, throws a missing-property error
        // rather than building a partial object.
        return LoginResult(
            token = token ?: throw Util.missingProperty( "token", "token", reader ),
            user = user ?: throw Util.missingProperty( "user", "user", reader )
        )
    }

    override fun toJson( writer: JsonWriter, value_: LoginResult? ) {
        if ( value_ == null ) {
            throw NullPointerException( "value_ was null! Wrap in .nullSafe() to write nullable values." )
        }
        writer.beginObject()
        writer.name( "token" )
        tokenAdapter.toJson( writer, value_.token )
        writer.name( "user" )
        userAdapter.toJson( writer, value_.user )
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(LoginResult)"

}
