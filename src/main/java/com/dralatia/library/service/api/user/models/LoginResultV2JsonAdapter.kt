/*
 * Converts LoginResultV2 to and from a JSON object with the required keys userToken and user. The
 * Moshi instance is used only in the constructor, to fetch a String adapter and an ApiUser
 * adapter. fromJson fills nullable locals by options index and checks them after endObject, and
 * toJson writes both keys in the same order as options.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [Moshi] Adapter for [LoginResultV2].
 */
internal class LoginResultV2JsonAdapter(moshi: Moshi) : JsonAdapter<LoginResultV2>() {

    private val options: JsonReader.Options
            = JsonReader.Options.of( "userToken", "user" )

    private val userTokenAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
        "userToken"
    )

    private val userAdapter: JsonAdapter<ApiUser> = moshi.adapter(
            ApiUser::class.java,
            emptySet(),
        "user"
    )

    override fun fromJson( reader: JsonReader ): LoginResultV2 {
        reader.beginObject()
        var userToken: String? = null
        var user: ApiUser? = null
        while ( reader.hasNext() ) {
            when ( reader.selectName( options ) ) {
                -1 -> {
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName must come before
                    // skipValue for keys other than userToken and user.
                    reader.skipValue()
                }
                0 -> {
                    // A null value here, as in {"userToken":null}, raises an unexpected-null error
                    // naming the field.
                    userToken = userTokenAdapter.fromJson( reader ) ?: throw Util.unexpectedNull(
                        "userToken",
                        "userToken",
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
        // Both keys must have appeared; an object with only user throws a missing-property error
        // for userToken.
        return LoginResultV2(
            userToken = userToken ?: throw Util.missingProperty( "userToken", "userToken", reader ),
            user = user ?: throw Util.missingProperty( "user", "user", reader )
        )
    }

    override fun toJson( writer: JsonWriter, value_: LoginResultV2? ) {
        // Null input is refused; the nullSafe() wrapper writes JSON null instead.
        if ( value_ == null ) {
            throw NullPointerException( "value_ was null! Wrap in .nullSafe() to write nullable values." )
        }
        writer.beginObject()
        writer.name( "userToken" )
        userTokenAdapter.toJson( writer, value_.userToken )
        writer.name( "user" )
        userAdapter.toJson( writer, value_.user )
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(LoginResultV2)"

}
