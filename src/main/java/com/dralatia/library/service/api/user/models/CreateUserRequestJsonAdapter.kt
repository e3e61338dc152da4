/*
 * Maps CreateUserRequest to and from a JSON object with email, password and profileName keys, each
 * of which must be present as a non-null string. A single String adapter, looked up once, serves
 * all three fields in both directions. fromJson fills locals while it scans keys and skips unknown
 * ones. Only after endObject does it build the object, throwing for the first missing field in the
 * order email, password, profileName.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CreateUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateUserRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "email",
            "password",
            "profileName")

    /**
     * The "email" name given at lookup only names the field the adapter is resolved for; the same
     * instance also reads and writes password and profileName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "email"
        )

    @Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
    override fun fromJson(reader: JsonReader): CreateUserRequest {
        var email: String? = null
        var password: String? = null
        var profileName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 2 follow the order in options, and a repeated key keeps its last value.
            // A JSON null for any of these keys throws at once instead of waiting for the
            // missing-key check after the loop.
            when (reader.selectName(options)) {
                0 ->
                    email = stringAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email",
                                reader)
                1 ->
                    password = stringAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull("password",
                                "password", reader)
                2 ->
                    profileName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("profileName",
                                    "profileName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateUserRequest(
            email = email
                ?: throw Util.missingProperty("email", "email",
                        reader),
            password = password
                ?: throw Util.missingProperty("password",
                        "password", reader),
            profileName = profileName
                ?: throw Util.missingProperty("profileName",
                        "profileName", reader)
        )
    }

    /**
     * A null CreateUserRequest is rejected outright; callers that need to write nulls must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CreateUserRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order whatever order they were read in.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("profileName")
        stringAdapter.toJson(writer, value_.profileName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateUserRequest)"
}
