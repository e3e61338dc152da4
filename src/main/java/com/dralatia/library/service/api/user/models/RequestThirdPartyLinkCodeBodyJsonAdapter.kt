/*
 * Converts RequestThirdPartyLinkCodeBody to and from a JSON object with the single key email,
 * using a String adapter fetched from Moshi once at construction. Reading skips any other keys and
 * requires email to be present and non-null. Writing always emits exactly that one key.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [Moshi] Adapter for [RequestThirdPartyLinkCodeBody].
 */
internal class RequestThirdPartyLinkCodeBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RequestThirdPartyLinkCodeBody>() {

    private val options: JsonReader.Options
            = JsonReader.Options.of( "email" )

    private val emailAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
        "email"
    )

    override fun fromJson( reader: JsonReader ): RequestThirdPartyLinkCodeBody {
        reader.beginObject()
        var email: String? = null
        while ( reader.hasNext() ) {
            when ( reader.selectName( options ) ) {
                -1 -> {
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName and skipValue
                    // together step past extra keys, such as x in {"email":"a","x":1}.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null email fails here, before the object is finished.
                    email = emailAdapter.fromJson( reader ) ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches here with email still null and throws a missing-property
        // error.
        return RequestThirdPartyLinkCodeBody(
            email = email ?: throw Util.missingProperty( "email", "email", reader )
        )
    }

    override fun toJson( writer: JsonWriter, value_: RequestThirdPartyLinkCodeBody? ) {
        if ( value_ == null ) {
            throw NullPointerException( "value_ was null! Wrap in .nullSafe() to write nullable values." )
        }
        writer.beginObject()
        writer.name( "email" )
        emailAdapter.toJson( writer, value_.email )
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(RequestThirdPartyLinkCodeBody)"

}
