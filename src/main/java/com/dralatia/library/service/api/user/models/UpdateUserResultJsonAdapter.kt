/*
 * Reads and writes UpdateUserResult as a JSON object with one required key, user, whose value is
 * handled by the ApiUser adapter from the given Moshi instance. Unknown keys are skipped. An
 * explicit null fails inside the loop, and an absent key fails after the object closes.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user")

    /**
     * Looked up once per adapter instance and reused for every read and write.
     */
    private val userAdapter: JsonAdapter<ApiUser> = moshi.adapter(ApiUser::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): UpdateUserResult {
        reader.beginObject()
        var user: ApiUser? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    user = userAdapter.fromJson(reader)
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // Example: {} or {"id":1} ends the loop with user still null and fails here, naming user.
        if (user == null) {
            throw Util.missingProperty("user", "user", reader)
        }
        
        return UpdateUserResult(user)
    }

    override fun toJson(writer: JsonWriter, value: UpdateUserResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUserResult)"
}
