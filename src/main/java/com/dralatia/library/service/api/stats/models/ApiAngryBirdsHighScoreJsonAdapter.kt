/*
 * Converts ApiAngryBirdsHighScore to and from a JSON object keyed by chapterId, attempts, stars
 * and score. fromJson accepts the keys in any order and skips unknown ones. It builds the object
 * only after the closing brace, and throws when any of the four keys is absent or null. toJson
 * writes the keys in the order chapterId, attempts, stars, score.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util



class ApiAngryBirdsHighScoreJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAngryBirdsHighScore>() {

    /**
     * This order sets the indices 0 to 3 that the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chapterId",
        "attempts",
        "stars",
        "score"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chapterId")
    /**
     * attempts and stars share this int adapter. A value that is not an exact int, such as 2.5 or
     * one above Int.MAX_VALUE, is rejected by the reader.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "attempts")
    /**
     * score is read as a double, so an integral JSON value such as 1200 becomes 1200.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "score")

    override fun fromJson(reader: JsonReader): ApiAngryBirdsHighScore {
        var chapterId: String? = null
        var attempts: Int? = null
        var stars: Int? = null
        var score: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> chapterId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("chapterId", "chapterId", reader)
                1 -> attempts = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("attempts", "attempts", reader)
                2 -> stars = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("stars", "stars", reader)
                3 -> score = doubleAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("score", "score", reader)
            }
        }
        reader.endObject()
        // Named arguments map the locals onto a constructor whose parameters run score, attempts,
        // stars, chapterId. For example, {"chapterId":"c1","attempts":3,"stars":2} throws a
        // missing-property error for score.
        return ApiAngryBirdsHighScore(
            chapterId = chapterId ?: throw Util.missingProperty("chapterId", "chapterId", reader),
            attempts = attempts ?: throw Util.missingProperty("attempts", "attempts", reader),
            stars = stars ?: throw Util.missingProperty("stars", "stars", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiAngryBirdsHighScore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapterId")
        stringAdapter.toJson(writer, value_.chapterId)
        writer.name("attempts")
        intAdapter.toJson(writer, value_.attempts)
        writer.name("stars")
        intAdapter.toJson(writer, value_.stars)
        writer.name("score")
        doubleAdapter.toJson(writer, value_.score)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiAngryBirdsHighScore)"
}
