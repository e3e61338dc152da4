/*
 * Reads and writes SetUserPreferencesResult as a JSON object with one key, user, and hands the
 * nested object to the ApiUser adapter that Moshi supplies. Unknown keys are skipped. user must be
 * present and non-null, or parsing throws.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SetUserPreferencesResultJsonAdapter(moshi: Moshi) : JsonAdapter<SetUserPreferencesResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")
    private val userAdapter: JsonAdapter<ApiUser> = moshi.adapter(ApiUser::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): SetUserPreferencesResult {
        reader.beginObject()
        var user: ApiUser? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "user": null throws unexpectedNull here, while an absent key is
                // caught only after endObject.
                0 -> user = userAdapter.fromJson(reader)
                    ?: throw unexpectedNull("user", "user", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop never runs, so user stays null and missingProperty is thrown.
        return SetUserPreferencesResult(user = user ?: throw missingProperty("user", "user", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SetUserPreferencesResult?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    /**
     * The capacity of 46 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(SetUserPreferencesResult)") }
}
