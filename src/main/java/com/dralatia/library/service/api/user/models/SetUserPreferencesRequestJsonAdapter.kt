/*
 * Converts SetUserPreferencesRequest to and from a four-key JSON object. Only two value adapters
 * are created: the primitive Int adapter named distanceAdapter serves distance, speed and
 * acceptsEmailMarketing, and a String adapter serves language. fromJson gathers values by options
 * index and builds the request only after the object ends, so every key is required and none may
 * be null. toJson writes all four keys in declaration order.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [Moshi] Adapter for [SetUserPreferencesRequest].
 */
internal class SetUserPreferencesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SetUserPreferencesRequest>() {

    /**
     * Positions 0 to 3 here are the cases matched in the when in fromJson, so the two must stay in
     * step.
     */
    private val options: JsonReader.Options
            = JsonReader.Options.of( "distance", "speed", "language", "acceptsEmailMarketing" )

    /**
     * Built for Integer.TYPE, the primitive int, and shared by every Int field.
     */
    private val distanceAdapter: JsonAdapter<Int> = moshi.adapter(
            java.lang.Integer.TYPE,
            emptySet(),
        "distance"
    )

    private val languageAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
        "language"
    )

    override fun fromJson( reader: JsonReader ): SetUserPreferencesRequest {
        reader.beginObject()
        var distance: Int? = null
        var speed: Int? = null
        var language: String? = null
        var acceptsEmailMarketing: Int? = null
        while ( reader.hasNext() ) {
            when ( reader.selectName( options ) ) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are passed over: a failed selectName does not consume the name,
                    // so the name is skipped before its value.
                    reader.skipValue()
                }
                0 -> {
                    distance = distanceAdapter.fromJson( reader ) ?: throw Util.unexpectedNull(
                        "distance",
                        "distance",
                        reader
                    )
                }
                1 -> {
                    // speed reuses the Int adapter; a JSON null still fails here with speed named
                    // in the error.
                    speed = distanceAdapter.fromJson( reader ) ?: throw Util.unexpectedNull(
                        "speed",
                        "speed",
                        reader
                    )
                }
                2 -> {
                    language = languageAdapter.fromJson( reader ) ?: throw Util.unexpectedNull(
                        "language",
                        "language",
                        reader
                    )
                }
                3 -> {
                    // acceptsEmailMarketing is an integer in JSON too, read the same way as
                    // distance and speed.
                    acceptsEmailMarketing = distanceAdapter.fromJson( reader ) ?: throw Util.unexpectedNull(
                        "acceptsEmailMarketing",
                        "acceptsEmailMarketing",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Each local still null means its key never appeared. For example,
        // {"distance":5,"speed":2,"language":"en"} throws here for acceptsEmailMarketing.
        return SetUserPreferencesRequest(
            distance = distance ?: throw Util.missingProperty( "distance", "distance", reader ),
            speed = speed ?: throw Util.missingProperty( "speed", "speed", reader),
            language = language ?: throw Util.missingProperty( "language", "language", reader ),
            acceptsEmailMarketing = acceptsEmailMarketing ?: throw Util.missingProperty(
                "acceptsEmailMarketing",
                "acceptsEmailMarketing",
                reader
            )
        )
    }

    override fun toJson( writer: JsonWriter, value_: SetUserPreferencesRequest? ) {
        if ( value_ == null ) {
            // A top-level null is rejected; wrap this adapter with nullSafe() to accept it.
            throw NullPointerException( "value_ was null! Wrap in .nullSafe() to write nullable values." )
        }
        writer.beginObject()
        writer.name( "distance" )
        distanceAdapter.toJson( writer, value_.distance )
        writer.name( "speed" )
        distanceAdapter.toJson( writer, value_.speed )
        writer.name( "language" )
        languageAdapter.toJson( writer, value_.language )
        writer.name( "acceptsEmailMarketing" )
        distanceAdapter.toJson( writer, value_.acceptsEmailMarketing )
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SetUserPreferencesRequest)"

}
