/*
 * Reads and writes FavoriteRangeRequest as a JSON object with a single nullable favoriteRangeId
 * key. Neither a missing key nor a JSON null raises an error here.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FavoriteRangeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteRangeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("favoriteRangeId")

    /**
     * The boxed Integer type lets this adapter accept and return null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "favoriteRangeId")

    override fun fromJson(reader: JsonReader): FavoriteRangeRequest {
        var favoriteRangeId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so {"favoriteRangeId":null} and {} both produce a
                // request with a null id.
                0 -> favoriteRangeId = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FavoriteRangeRequest(
            favoriteRangeId = favoriteRangeId
        )
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteRangeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With a null id, whether this key appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("favoriteRangeId")
        integerAdapter.toJson(writer, value_.favoriteRangeId)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(FavoriteRangeRequest)")
}
