package com.dralatia.library.service.api.user.models

import jsonnames.NameOptions
import jsonutil.Util
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

/**
 * [Moshi] Adapter for [LoginResult].
 */
internal class LoginResultJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResult>() {

    /**
     * The position of each name is the index matched by the when branches in fromJson.
     */
    private val options: NameOptions
            = NameOptions.of( "token", "user" )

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
            // Unknown names are skipped along with their values. A repeated name keeps the last
            // value.
            when ( reader.selectName( options ) ) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here through unexpectedNull, naming the field.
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
        // A field absent from the object fails here through missingProperty instead.
        return LoginResult(
            token = token ?: throw Util.missingProperty( "token", "token", reader ),
            user = user ?: throw Util.missingProperty( "user", "user", reader )
        )
    }

    override fun toJson( writer: JsonWriter, value_: LoginResult? ) {
        // Null input is rejected. Callers that need to write null must wrap this adapter with
        // nullSafe.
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
