/*
 * Converts between JSON objects and ApiGameStat values for Moshi. fromJson matches keys against an
 * ordered option table, decodes each value with a shared type adapter, then calls the constructor
 * directly with every parameter. gameMode, gamesPlayed and shotsTaken are required; the other
 * seven may be null or absent. toJson writes the ten keys back in the same order.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Nested adapters are fetched from the given Moshi instance once, at construction.
 */
public class ApiGameStatJsonAdapter(moshi: Moshi) : JsonAdapter<ApiGameStat>() {

  /**
   * The index of each name is the branch number in fromJson, so this order must match the when
   * cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "gameMode", "gamesPlayed", "shotsTaken", "lastPlayed",
      "lastPlayedRangeId", "lastPlayedRangeName", "allTimeBestScore",
      "allTimeBestHandicap", "avgPerformanceHcp", "angryBirdsHighScores")

  /**
   * Primitive Int adapter shared by gameMode, gamesPlayed and shotsTaken; fromJson turns a null
   * result into unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType ?: Integer.TYPE, emptySet(), "gameMode")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lastPlayed")

  /**
   * Nullable, so a JSON null lastPlayedRangeId is kept as null.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "lastPlayedRangeId")

  /**
   * Shared by allTimeBestScore and avgPerformanceHcp.
   */
  private val doubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "allTimeBestScore")

  /**
   * allTimeBestHandicap is read as Float while the other scores are Double, matching the
   * ApiGameStat property types.
   */
  private val floatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "allTimeBestHandicap")

  private val highScoresAdapter: JsonAdapter<List<ApiAngryBirdsHighScore>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiAngryBirdsHighScore::class.java),
          emptySet(), "angryBirdsHighScores")

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "ApiGameStat" + ")"
  }

  /**
   * An absent nullable key leaves its local at null, so absence and explicit null give the same
   * result. A missing required key fails with missingProperty only after the whole object is read,
   * while an explicit null fails at once with unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): ApiGameStat {
    reader.beginObject()
    var gameMode: Int? = null
    var gamesPlayed: Int? = null
    var shotsTaken: Int? = null
    var lastPlayed: String? = null
    var lastPlayedRangeId: Int? = null
    var lastPlayedRangeName: String? = null
    var allTimeBestScore: Double? = null
    var allTimeBestHandicap: Float? = null
    var avgPerformanceHcp: Double? = null
    var angryBirdsHighScores: List<ApiAngryBirdsHighScore>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume an unknown name, so the name and its value are both
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> gameMode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameMode", "gameMode", reader)
        1 -> gamesPlayed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gamesPlayed",
            "gamesPlayed", reader)
        2 -> shotsTaken = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shotsTaken",
            "shotsTaken", reader)
        3 -> lastPlayed = stringAdapter.fromJson(reader)
        4 -> lastPlayedRangeId = integerAdapter.fromJson(reader)
        5 -> lastPlayedRangeName = stringAdapter.fromJson(reader)
        6 -> allTimeBestScore = doubleAdapter.fromJson(reader)
        7 -> allTimeBestHandicap = floatAdapter.fromJson(reader)
        8 -> avgPerformanceHcp = doubleAdapter.fromJson(reader)
        9 -> angryBirdsHighScores = highScoresAdapter.fromJson(reader)
      }
    }
    reader.endObject()

    // ApiGameStat declares no parameter defaults, so a plain constructor call needs no mask or
    // reflection.
    return ApiGameStat(
        gameMode ?: throw Util.missingProperty("gameMode", "gameMode", reader),
        gamesPlayed ?: throw Util.missingProperty("gamesPlayed", "gamesPlayed", reader),
        shotsTaken ?: throw Util.missingProperty("shotsTaken", "shotsTaken", reader),
        lastPlayed,
        lastPlayedRangeId,
        lastPlayedRangeName,
        allTimeBestScore,
        allTimeBestHandicap,
        avgPerformanceHcp,
        angryBirdsHighScores)
  }

  /**
   * Writes every property, including null ones, whose keys the writer may drop unless
   * serializeNulls is on; a null value argument throws before anything is written.
   */
  override fun toJson(writer: JsonWriter, value: ApiGameStat?) {
    val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("gameMode")
    intAdapter.toJson(writer, v.gameMode)
    writer.name("gamesPlayed")
    intAdapter.toJson(writer, v.gamesPlayed)
    writer.name("shotsTaken")
    intAdapter.toJson(writer, v.shotsTaken)
    writer.name("lastPlayed")
    stringAdapter.toJson(writer, v.lastPlayed)
    writer.name("lastPlayedRangeId")
    integerAdapter.toJson(writer, v.lastPlayedRangeId)
    writer.name("lastPlayedRangeName")
    stringAdapter.toJson(writer, v.lastPlayedRangeName)
    writer.name("allTimeBestScore")
    doubleAdapter.toJson(writer, v.allTimeBestScore)
    writer.name("allTimeBestHandicap")
    floatAdapter.toJson(writer, v.allTimeBestHandicap)
    writer.name("avgPerformanceHcp")
    doubleAdapter.toJson(writer, v.avgPerformanceHcp)
    writer.name("angryBirdsHighScores")
    highScoresAdapter.toJson(writer, v.angryBirdsHighScores)
    writer.endObject()
  }
}
