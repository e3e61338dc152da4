package com.dralatia.library.service.api.stats.models

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2

import app.json.types.e_2

import sg.x_2

import app.core3.b_2

class ApiAngryBirdsHighScoreJsonAdapter(moshi: z_2) : l<ApiAngryBirdsHighScore>() {

    /**
     * Key order here differs from the constructor order. The named arguments in a() keep each
     * value on the right property.
     */
    private val options: b_2 = b_2.x(
        "chapterId",
        "attempts",
        "stars",
        "score"
    )

    private val stringAdapter: l<String> = moshi.b(String::class.java, x_2.a, "chapterId")
    /**
     * Used for both attempts and stars.
     */
    private val intAdapter: l<Int> = moshi.b(Int::class.java, x_2.a, "attempts")
    private val doubleAdapter: l<Double> = moshi.b(Double::class.java, x_2.a, "score")

    override fun a(reader: o_2): ApiAngryBirdsHighScore {
        var chapterId: String? = null
        var attempts: Int? = null
        var stars: Int? = null
        var score: Double? = null
        reader.c()
        while (reader.hasNext()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.D()
                    reader.z()
                }
                0 -> chapterId = stringAdapter.a(reader) ?:
                    throw e_2.j("chapterId", "chapterId", reader)
                1 -> attempts = intAdapter.a(reader) ?:
                    throw e_2.j("attempts", "attempts", reader)
                2 -> stars = intAdapter.a(reader) ?:
                    throw e_2.j("stars", "stars", reader)
                // A null score throws, since score is a non-null Double.
                3 -> score = doubleAdapter.a(reader) ?:
                    throw e_2.j("score", "score", reader)
            }
        }
        reader.o()
        // All four fields are required; the first one missing throws and ends construction.
        return ApiAngryBirdsHighScore(
            chapterId = chapterId ?: throw e_2.e("chapterId", "chapterId", reader),
            attempts = attempts ?: throw e_2.e("attempts", "attempts", reader),
            stars = stars ?: throw e_2.e("stars", "stars", reader),
            score = score ?: throw e_2.e("score", "score", reader)
        )
    }

    override fun e(writer: r_2, value_: ApiAngryBirdsHighScore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.q("chapterId")
        stringAdapter.e(writer, value_.chapterId)
        writer.q("attempts")
        intAdapter.e(writer, value_.attempts)
        writer.q("stars")
        intAdapter.e(writer, value_.stars)
        writer.q("score")
        doubleAdapter.e(writer, value_.score)
        writer.l()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiAngryBirdsHighScore)"
}
