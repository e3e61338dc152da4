/*
 * Converts ApiAngryBirdsScore to and from a JSON object with the keys chapterId, score and stars,
 * using String, Double and Int adapters fetched from Moshi once, when this adapter is built.
 * fromJson walks the object's keys and stores each known value in a nullable local. After the
 * object closes, it checks that all three were seen and then builds the data class. A key given as
 * JSON null fails at once, while a key that never appears fails only after the whole object is
 * read. toJson writes the same three keys in a fixed order.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ApiAngryBirdsScoreJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAngryBirdsScore>() {

    /**
     * The position of each name here is the index selectName returns, so the numbered branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("chapterId", "score", "stars")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "chapterId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "score")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "stars")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(ApiAngryBirdsScore)") }

    override fun fromJson(reader: JsonReader): ApiAngryBirdsScore {
        var chapterId: String? = null
        var score: Double? = null
        var stars: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, so
            // {"chapterId":"c1","score":1.5,"stars":3,"extra":true} yields
            // ApiAngryBirdsScore("c1", 1.5, 3); a repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    chapterId = this.stringAdapter.fromJson(reader)
                    if (chapterId == null) throw Util.unexpectedNull("chapterId", "chapterId", reader)
                }
                1 -> {
                    score = this.doubleAdapter.fromJson(reader)
                    if (score == null) throw Util.unexpectedNull("score", "score", reader)
                }
                2 -> {
                    stars = this.intAdapter.fromJson(reader)
                    if (stars == null) throw Util.unexpectedNull("stars", "stars", reader)
                }
            }
        }
        reader.endObject()

        // The checks run in field order, so when several keys are absent the error names chapterId
        // first.
        if (chapterId == null) {
            throw Util.missingProperty("chapterId", "chapterId", reader)
        }

        if (score == null) {
            throw Util.missingProperty("score", "score", reader)
        }

        if (stars == null) {
            throw Util.missingProperty("stars", "stars", reader)
        }

        return ApiAngryBirdsScore(
            chapterId = chapterId,
            score = score,
            stars = stars
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiAngryBirdsScore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chapterId")
        this.stringAdapter.toJson(writer, value_.chapterId)
        writer.name("score")
        this.doubleAdapter.toJson(writer, value_.score)
        writer.name("stars")
        this.intAdapter.toJson(writer, value_.stars)
        writer.endObject()
    }
}
