/*
 * Converts CreateUserResultV2 to and from a JSON object with Moshi. The token string and the
 * nested user object go to adapters obtained from the supplied Moshi instance. Reading rejects a
 * null or absent field, and writing rejects a null value.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateUserResultV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateUserResultV2>() {
    /**
     * Index order here drives the when in fromJson: "userToken" is 0, "user" is 1 and any other
     * key is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userToken", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userToken")

    private val userAdapter: JsonAdapter<ApiUser> = moshi.adapter(ApiUser::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): CreateUserResultV2 {
        var userToken: String? = null
        var user: ApiUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> userToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userToken", "userToken", reader)
                1 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required-field checks run only after the whole object is consumed. For example,
        // {"user":{...}} alone reaches this point and then fails on userToken.
        return CreateUserResultV2(
            userToken = userToken ?: throw Util.missingProperty("userToken", "userToken", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateUserResultV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userToken")
        stringAdapter.toJson(writer, value_.userToken)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(CreateUserResultV2)")
}
