/*
 * Converts GetChallengeScoresRequest to and from JSON with Moshi. fromJson reads fields by name
 * and records in a bit mask which of the three defaulted fields appeared. When all three appeared
 * it calls the primary constructor. Otherwise it calls Kotlin's synthetic defaults constructor,
 * found by reflection once and cached in constructorRef, so omitted fields get their declared
 * defaults. leaderboardGroup must be present and non-null, while challengeId may be absent or
 * null. toJson writes all five fields in a fixed order.
 */
package com.dralatia.library.service.api.leaderboard.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class GetChallengeScoresRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetChallengeScoresRequest>() {
    /**
     * The order here sets the indices that selectName returns and fromJson matches, so 0 is
     * challengeId and 4 is platformId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "challengeId",
        "leaderboardGroup",
        "countryCode",
        "rangeId",
        "platformId",
    )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "challengeId")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "leaderboardGroup")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others. A race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetChallengeScoresRequest>? = null

    override fun fromJson(reader: JsonReader): GetChallengeScoresRequest {
        var challengeId: String? = null
        var leaderboardGroup: Int? = null
        var countryCode: String? = null
        var rangeId: String? = null
        var platformId: String? = null
        // A set bit marks a parameter that takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    challengeId = stringAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit JSON null makes this read fail. An absent key is caught only
                    // after the object ends.
                    leaderboardGroup = intAdapter.fromJson(reader)
                    if (leaderboardGroup == null) {
                        throw Util.unexpectedNull("leaderboardGroup", "leaderboardGroup", reader)
                    }
                }
                2 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    // Bit positions follow parameter positions: countryCode is parameter 2, so
                    // clearing bit 0x4 marks it as given.
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    rangeId = stringAdapter.fromJson(reader)
                    mask = mask and (0x8.inv())
                }
                4 -> {
                    platformId = stringAdapter.fromJson(reader)
                    mask = mask and (0x10.inv())
                }
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -29 is -1 with bits 0x4, 0x8 and 0x10 cleared, so it means all three defaulted fields
        // appeared. If only countryCode appears, the mask is -5, and the defaults constructor
        // fills in rangeId and platformId.
        return if (mask == -29) {
            // All parameters with defaults are set, invoke the constructor directly
            if (leaderboardGroup == null) {
                throw Util.missingProperty("leaderboardGroup", "leaderboardGroup", reader)
            }
            GetChallengeScoresRequest(challengeId, leaderboardGroup, countryCode, rangeId, platformId)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GetChallengeScoresRequest> = this.constructorRef
                ?: GetChallengeScoresRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            if (leaderboardGroup == null) {
                throw Util.missingProperty("leaderboardGroup", "leaderboardGroup", reader)
            }
            // The synthetic constructor takes the five values, then the mask, then a marker
            // argument passed as null.
            localConstructor.newInstance(
                challengeId, leaderboardGroup, countryCode, rangeId, platformId, mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetChallengeScoresRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challengeId")
        // Null fields are written too. Whether they appear in the output depends on the writer's
        // serializeNulls setting.
        stringAdapter.toJson(writer, value_.challengeId)
        writer.name("leaderboardGroup")
        intAdapter.toJson(writer, value_.leaderboardGroup)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("rangeId")
        stringAdapter.toJson(writer, value_.rangeId)
        writer.name("platformId")
        stringAdapter.toJson(writer, value_.platformId)
        writer.endObject()
    }

    /**
     * The capacity 47 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GetChallengeScoresRequest").append(')')
    }
}
