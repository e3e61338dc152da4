/*
 * Converts SetHandshakeRequest to and from a JSON object holding an optional handshakeId string.
 * Because the field is nullable, fromJson needs no missing-key or null checks: an absent key, an
 * explicit null and {} all give handshakeId null.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [Moshi] Adapter for [SetHandshakeRequest].
 */
internal class SetHandshakeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SetHandshakeRequest>() {

    private val options: JsonReader.Options
            = JsonReader.Options.of( "handshakeId" )

    /**
     * Typed as String? so null values from the reader pass straight into the request.
     */
    private val handshakeIdAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
        "handshakeId"
    )

    override fun fromJson( reader: JsonReader ): SetHandshakeRequest {
        reader.beginObject()
        var handshakeId: String? = null
        while ( reader.hasNext() ) {
            when ( reader.selectName( options ) ) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the key appears twice, the later value replaces the earlier one.
                    handshakeId = handshakeIdAdapter.fromJson( reader )
                }
            }
        }
        reader.endObject()
        return SetHandshakeRequest(
            handshakeId = handshakeId
        )
    }

    override fun toJson( writer: JsonWriter, value_: SetHandshakeRequest? ) {
        // Throws on a null request object instead of writing JSON null; nullSafe() supplies that
        // behaviour.
        if ( value_ == null ) {
            throw NullPointerException( "value_ was null! Wrap in .nullSafe() to write nullable values." )
        }
        writer.beginObject()
        writer.name( "handshakeId" )
        handshakeIdAdapter.toJson( writer, value_.handshakeId )
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SetHandshakeRequest)"

}
