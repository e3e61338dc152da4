/*
 * Converts CreateUserResult to and from a JSON object with token and user keys, both required. The
 * token goes through a String adapter, and the user goes through whatever adapter Moshi supplies
 * for ApiUser, so the user's JSON shape is set there, not here. fromJson reads keys in any order
 * into locals, skips unknown ones, and builds the result after endObject.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CreateUserResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateUserResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "token",
            "user")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "token"
        )

    private val userAdapter: JsonAdapter<ApiUser> =
        moshi.adapter(
            ApiUser::class.java,
            emptySet(),
            "user"
        )

    @Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
    override fun fromJson(reader: JsonReader): CreateUserResult {
        var token: String? = null
        var user: ApiUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is token and 1 is user, as listed in options. An explicit null for either
            // throws straight away naming the key, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 ->
                    token =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "token",
                                "token",
                                reader
                            )

                        1 ->
                            user =
                                userAdapter.fromJson(
                                    reader
                                ) ?: throw Util.unexpectedNull(
                                    "user",
                                    "user",
                                    reader
                                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws a missing-property error here, with token checked
        // before user, so an object lacking both reports token.
        return CreateUserResult(
                token = token
                    ?: throw Util.missingProperty("token", "token", reader),

                user = user
                    ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateUserResult?) {
        // A null CreateUserResult is rejected outright; callers that need to write nulls must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)

        writer.name("user")
        userAdapter.toJson(writer, value_.user)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateUserResult)"
}
