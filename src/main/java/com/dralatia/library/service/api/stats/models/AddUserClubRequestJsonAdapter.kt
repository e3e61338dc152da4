/*
 * Maps AddUserClubRequest to and from a JSON object with the keys clubTypeId and nickname.
 * fromJson collects both values in any order and ignores other keys. It builds the request only
 * once the object ends, and throws if either key is absent or null. toJson writes clubTypeId first
 * and then nickname.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util



class AddUserClubRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddUserClubRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "clubTypeId",
        "nickname"
    )

    /**
     * Both fields use this one adapter, because both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "clubTypeId")

    override fun fromJson(reader: JsonReader): AddUserClubRequest {
        var clubTypeId: String? = null
        var nickname: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for clubTypeId, 1 for nickname and -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A duplicate key overwrites the earlier value, so the last clubTypeId in the
                    // input wins.
                    clubTypeId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("clubTypeId", "clubTypeId", reader)
                }
                1 -> {
                    nickname = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("nickname", "nickname", reader)
                }
            }
        }
        reader.endObject()
        // This build-time check catches keys that never appeared, which the explicit-null check
        // inside the loop cannot see. For example, {"clubTypeId":"a"} throws a missing-property
        // error for nickname.
        return AddUserClubRequest(
            clubTypeId = clubTypeId ?: throw Util.missingProperty("clubTypeId", "clubTypeId", reader),
            nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddUserClubRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clubTypeId")
        stringAdapter.toJson(writer, value_.clubTypeId)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddUserClubRequest)"
}
