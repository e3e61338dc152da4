/*
 * Reads and writes AddUserClubResponseResult as a JSON object with a single club key, and hands
 * the club body to Moshi's adapter for ApiClub. Other keys are skipped. A missing or null club
 * throws instead of producing a result.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util



class AddUserClubResponseResultJsonAdapter(moshi: Moshi) : JsonAdapter<AddUserClubResponseResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "club"
    )

    private val clubAdapter: JsonAdapter<ApiClub> = moshi.adapter(ApiClub::class.java, emptySet(), "club")

    override fun fromJson(reader: JsonReader): AddUserClubResponseResult {
        var club: ApiClub? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null club throws here because the property is non-null, whatever the
                    // ApiClub adapter returns for null.
                    club = clubAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("club", "club", reader)
                }
            }
        }
        reader.endObject()
        // For example, {} or {"other":1} reaches this point with club still null and throws a
        // missing-property error.
        return AddUserClubResponseResult(
            club = club ?: throw Util.missingProperty("club", "club", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddUserClubResponseResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("club")
        // The nested object is written by the ApiClub adapter between this object's braces.
        clubAdapter.toJson(writer, value_.club)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddUserClubResponseResult)"
}
