/*
 * Converts between JSON objects and ApiGameSession values for Moshi, mapping each of 33 JSON keys
 * to the constructor parameter of the same name. fromJson matches keys against a prebuilt option
 * table and decodes each value with one of a small set of shared type adapters. It also records in
 * two bit masks which defaulted parameters were present. When all of them were present it calls
 * the primary constructor; otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, caching that handle after the first lookup. toJson writes every property back in the
 * same fixed key order.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every nested adapter is fetched from the given Moshi instance once, at construction, and reused
 * on every call.
 */
public class ApiGameSessionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiGameSession>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches in
   * fromJson and the mask bit each one clears depend on this order; inserting a key shifts every
   * later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "guid", "userId", "internalId", "internalRangeId", "displayName", "timestamp",
      "gameMode", "score", "configurationId", "courseId", "teeId", "holeSet", "shots",
      "courseName", "hole", "targetDistance", "performanceHcp", "targetsHit",
      "performanceHcpDriving", "performanceHcpApproaches", "referenceHcp", "strokesGained",
      "strokesGainedDriving", "strokesGainedApproaches", "mulligans", "insights",
      "avgFromPinApproaches", "averageDistanceTee", "within15Approaches", "longestShotTee",
      "shotDispersionApproaches", "shotDispersionDriving", "hasLaunchMonitorStats")

  /**
   * Shared by guid, userId and timestamp; fromJson turns a null result for any of them into an
   * unexpectedNull error.
   */
  private val guidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "guid")

  /**
   * Nullable Int adapter reused for internalId, holeSet, targetsHit, mulligans and
   * within15Approaches; a JSON null yields null rather than an error.
   */
  private val intOrNullAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "internalId")

  /**
   * Primitive Int adapter for internalRangeId and gameMode; fromJson rejects a null result for
   * either with unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType ?: Integer.TYPE, emptySet(), "internalRangeId")

  /**
   * Nullable String adapter shared by displayName, configurationId, courseId, teeId, courseName
   * and hole.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayName")

  /**
   * Shared by score and the eleven other Double? properties.
   */
  private val doubleOrNullAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "score")

  /**
   * A null result for shots is rejected in fromJson, unlike insights below, which may be null.
   */
  private val shotsAdapter: JsonAdapter<List<ApiShot>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiShot::class.java), emptySet(),
          "shots")

  private val insightsAdapter: JsonAdapter<List<ApiInsight>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiInsight::class.java),
          emptySet(), "insights")

  private val shotDispersionApproachesAdapter: JsonAdapter<ApiShotDispersionApproaches> =
      moshi.adapter(ApiShotDispersionApproaches::class.java, emptySet(),
          "shotDispersionApproaches")

  private val shotDispersionDrivingAdapter: JsonAdapter<ApiShotDispersionDriving> =
      moshi.adapter(ApiShotDispersionDriving::class.java, emptySet(), "shotDispersionDriving")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType ?: java.lang.Boolean.TYPE,
          emptySet(), "hasLaunchMonitorStats")

  /**
   * Cached handle to the synthetic defaults constructor; volatile so a value stored by one thread
   * is seen by others. Concurrent first calls may each do the reflective lookup, which only
   * repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<ApiGameSession>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "ApiGameSession" + ")"
  }

  /**
   * Required keys (guid, userId, internalRangeId, timestamp, gameMode, shots) fail with
   * unexpectedNull on an explicit JSON null and with missingProperty when absent. Unknown keys are
   * skipped, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): ApiGameSession {
    // Each cleared bit marks a defaulted constructor parameter that was present in the JSON.
    var maskHigh = -1
    // Bit n of maskHigh stands for constructor parameter n (0 to 31) and bit 0 of maskLow for
    // parameter 32, hasLaunchMonitorStats; starting at -1 sets every bit, which means use every
    // default.
    var maskLow = -1
    reader.beginObject()
    var guid: String? = null
    var userId: String? = null
    var internalId: Int? = null
    var internalRangeId: Int? = null
    var displayName: String? = null
    var timestamp: String? = null
    var gameMode: Int? = null
    var score: Double? = null
    var configurationId: String? = null
    var courseId: String? = null
    var teeId: String? = null
    var holeSet: Int? = null
    var shots: List<ApiShot>? = null
    var courseName: String? = null
    var hole: String? = null
    var targetDistance: Double? = null
    var performanceHcp: Double? = null
    var targetsHit: Int? = null
    var performanceHcpDriving: Double? = null
    var performanceHcpApproaches: Double? = null
    var referenceHcp: Double? = null
    var strokesGained: Double? = null
    var strokesGainedDriving: Double? = null
    var strokesGainedApproaches: Double? = null
    var mulligans: Int? = null
    var insights: List<ApiInsight>? = null
    var avgFromPinApproaches: Double? = null
    var averageDistanceTee: Double? = null
    var within15Approaches: Int? = null
    var longestShotTee: Double? = null
    var shotDispersionApproaches: ApiShotDispersionApproaches? = null
    var shotDispersionDriving: ApiShotDispersionDriving? = null
    // Starts as false rather than null so the slow path can pass a non-null value for the
    // primitive boolean parameter when the key is absent; bit 0 of maskLow then stays set and the
    // constructor default is used instead.
    var hasLaunchMonitorStats: Boolean? = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 without consuming an unmatched name, so both the name and its
          // value must be skipped to leave the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          guid = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "guid", reader)
        }
        1 -> {
          userId = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
        }
        2 -> {
          // No mask bit is cleared here, so the bit for internalId stays set, like those of the
          // other parameters from guid through score.
          internalId = intOrNullAdapter.fromJson(reader)
        }
        3 -> {
          internalRangeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internalRangeId",
              "internalRangeId", reader)
        }
        4 -> {
          displayName = stringAdapter.fromJson(reader)
        }
        5 -> {
          timestamp = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp",
              reader)
        }
        6 -> {
          gameMode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameMode", "gameMode", reader)
        }
        7 -> {
          score = doubleOrNullAdapter.fromJson(reader)
        }
        8 -> {
          configurationId = stringAdapter.fromJson(reader)
          // Clears bit 8 (0x100) for configurationId, parameter 8. An explicit JSON null still
          // clears it, so null is passed instead of the constructor default.
          maskHigh = maskHigh and 0xFFFFFEFF.toInt()
        }
        9 -> {
          courseId = stringAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFFFFFDFF.toInt()
        }
        10 -> {
          teeId = stringAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFFFFFBFF.toInt()
        }
        11 -> {
          holeSet = intOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFFFFF7FF.toInt()
        }
        12 -> {
          // shots clears no bit, so bit 12 (0x1000) stays set in maskHigh, which is why the
          // fast-path test expects 0x10FF.
          shots = shotsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shots", "shots", reader)
        }
        13 -> {
          courseName = stringAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFFFFDFFF.toInt()
        }
        14 -> {
          hole = stringAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFFFFBFFF.toInt()
        }
        15 -> {
          targetDistance = doubleOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFFFF7FFF.toInt()
        }
        16 -> {
          performanceHcp = doubleOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFFFEFFFF.toInt()
        }
        17 -> {
          targetsHit = intOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFFFDFFFF.toInt()
        }
        18 -> {
          performanceHcpDriving = doubleOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFFFBFFFF.toInt()
        }
        19 -> {
          performanceHcpApproaches = doubleOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFFF7FFFF.toInt()
        }
        20 -> {
          referenceHcp = doubleOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFFEFFFFF.toInt()
        }
        21 -> {
          strokesGained = doubleOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFFDFFFFF.toInt()
        }
        22 -> {
          strokesGainedDriving = doubleOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFFBFFFFF.toInt()
        }
        23 -> {
          strokesGainedApproaches = doubleOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFF7FFFFF.toInt()
        }
        24 -> {
          mulligans = intOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFEFFFFFF.toInt()
        }
        25 -> {
          insights = insightsAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFDFFFFFF.toInt()
        }
        26 -> {
          avgFromPinApproaches = doubleOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xFBFFFFFF.toInt()
        }
        27 -> {
          averageDistanceTee = doubleOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xF7FFFFFF.toInt()
        }
        28 -> {
          within15Approaches = intOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xEFFFFFFF.toInt()
        }
        29 -> {
          longestShotTee = doubleOrNullAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xDFFFFFFF.toInt()
        }
        30 -> {
          shotDispersionApproaches = shotDispersionApproachesAdapter.fromJson(reader)
          maskHigh = maskHigh and 0xBFFFFFFF.toInt()
        }
        31 -> {
          shotDispersionDriving = shotDispersionDrivingAdapter.fromJson(reader)
          // Parameter 31 uses the sign bit, so clearing it needs only the plain Int literal
          // 0x7FFFFFFF with no toInt conversion.
          maskHigh = maskHigh and 0x7FFFFFFF
        }
        32 -> {
          hasLaunchMonitorStats = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hasLaunchMonitorStats", "hasLaunchMonitorStats", reader)
          // Parameter 32 spills into maskLow; assigning 0xFFFFFFFE is the same as clearing bit 0,
          // because nothing else changes maskLow.
          maskLow = 0xFFFFFFFE.toInt()
        }
      }
    }
    reader.endObject()

    // Every defaulted parameter was read, so the primary constructor can be used directly.
    if (maskHigh == 0x10FF && maskLow == 0xFFFFFFFE.toInt()) {
      // Worked value: with all defaulted keys present, maskHigh keeps only bits 0 to 7 (guid
      // through score) and bit 12 (shots), giving 0xFF + 0x1000 = 0x10FF, and maskLow is
      // 0xFFFFFFFE. Required values are still checked here, so an absent guid fails with
      // missingProperty on this path too.
      return ApiGameSession(
          guid ?: throw Util.missingProperty("guid", "guid", reader),
          userId ?: throw Util.missingProperty("userId", "userId", reader),
          internalId,
          internalRangeId ?: throw Util.missingProperty("internalRangeId", "internalRangeId", reader),
          displayName,
          timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          gameMode ?: throw Util.missingProperty("gameMode", "gameMode", reader),
          score, configurationId, courseId, teeId, holeSet,
          shots ?: throw Util.missingProperty("shots", "shots", reader),
          courseName, hole, targetDistance, performanceHcp, targetsHit,
          performanceHcpDriving, performanceHcpApproaches, referenceHcp,
          strokesGained, strokesGainedDriving, strokesGainedApproaches,
          mulligans, insights, avgFromPinApproaches, averageDistanceTee,
          within15Approaches, longestShotTee, shotDispersionApproaches,
          shotDispersionDriving, hasLaunchMonitorStats as Boolean)
    } else {
      // Reached when at least one defaulted key was absent. For example, JSON with only the
      // required keys plus configurationId leaves maskHigh at 0xFFFFFEFF, so every other defaulted
      // parameter receives its constructor default.
      val localConstructor = constructorRef
      val constructor: Constructor<ApiGameSession>
      if (localConstructor == null) {
        // Parameter types must match the synthetic constructor exactly: the 33 property types with
        // Int and Boolean in the boxed or primitive form each property uses, then the two Int
        // masks and the DefaultConstructorMarker class.
        constructor = ApiGameSession::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Double::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            List::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
            Double::class.javaObjectType, Int::class.javaObjectType, Double::class.javaObjectType,
            Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
            Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
            List::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
            Int::class.javaObjectType, Double::class.javaObjectType,
            ApiShotDispersionApproaches::class.java, ApiShotDispersionDriving::class.java,
            java.lang.Boolean.TYPE, java.lang.Integer.TYPE, java.lang.Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER)

        // Stores the handle so later calls skip the reflective lookup.
        this.constructorRef = constructor
      } else {
        constructor = localConstructor
      }

      // The trailing null fills the DefaultConstructorMarker slot. For defaulted parameters whose
      // mask bit is still set, the constructor replaces the passed argument with its default, so
      // the null or false placeholders for absent keys never reach the object.
      return constructor.newInstance(
          guid ?: throw Util.missingProperty("guid", "guid", reader),
          userId ?: throw Util.missingProperty("userId", "userId", reader),
          internalId,
          internalRangeId ?: throw Util.missingProperty("internalRangeId", "internalRangeId", reader),
          displayName,
          timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          gameMode ?: throw Util.missingProperty("gameMode", "gameMode", reader),
          score, configurationId, courseId, teeId, holeSet,
          shots ?: throw Util.missingProperty("shots", "shots", reader),
          courseName, hole, targetDistance, performanceHcp, targetsHit,
          performanceHcpDriving, performanceHcpApproaches, referenceHcp,
          strokesGained, strokesGainedDriving, strokesGainedApproaches,
          mulligans, insights, avgFromPinApproaches, averageDistanceTee,
          within15Approaches, longestShotTee, shotDispersionApproaches,
          shotDispersionDriving, hasLaunchMonitorStats, maskHigh, maskLow, null)
    }
  }

  /**
   * Writes all 33 keys in option-table order. Whether keys with null values appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ApiGameSession?) {
    val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("guid")
    guidAdapter.toJson(writer, v.guid)
    writer.name("userId")
    guidAdapter.toJson(writer, v.userId)
    writer.name("internalId")
    intOrNullAdapter.toJson(writer, v.internalId)
    writer.name("internalRangeId")
    intAdapter.toJson(writer, v.internalRangeId)
    writer.name("displayName")
    stringAdapter.toJson(writer, v.displayName)
    writer.name("timestamp")
    guidAdapter.toJson(writer, v.timestamp)
    writer.name("gameMode")
    intAdapter.toJson(writer, v.gameMode)
    writer.name("score")
    doubleOrNullAdapter.toJson(writer, v.score)
    writer.name("configurationId")
    stringAdapter.toJson(writer, v.configurationId)
    writer.name("courseId")
    stringAdapter.toJson(writer, v.courseId)
    writer.name("teeId")
    stringAdapter.toJson(writer, v.teeId)
    writer.name("holeSet")
    intOrNullAdapter.toJson(writer, v.holeSet)
    writer.name("shots")
    shotsAdapter.toJson(writer, v.shots)
    writer.name("courseName")
    stringAdapter.toJson(writer, v.courseName)
    writer.name("hole")
    stringAdapter.toJson(writer, v.hole)
    writer.name("targetDistance")
    doubleOrNullAdapter.toJson(writer, v.targetDistance)
    writer.name("performanceHcp")
    doubleOrNullAdapter.toJson(writer, v.performanceHcp)
    writer.name("targetsHit")
    intOrNullAdapter.toJson(writer, v.targetsHit)
    writer.name("performanceHcpDriving")
    doubleOrNullAdapter.toJson(writer, v.performanceHcpDriving)
    writer.name("performanceHcpApproaches")
    doubleOrNullAdapter.toJson(writer, v.performanceHcpApproaches)
    writer.name("referenceHcp")
    doubleOrNullAdapter.toJson(writer, v.referenceHcp)
    writer.name("strokesGained")
    doubleOrNullAdapter.toJson(writer, v.strokesGained)
    writer.name("strokesGainedDriving")
    doubleOrNullAdapter.toJson(writer, v.strokesGainedDriving)
    writer.name("strokesGainedApproaches")
    doubleOrNullAdapter.toJson(writer, v.strokesGainedApproaches)
    writer.name("mulligans")
    intOrNullAdapter.toJson(writer, v.mulligans)
    writer.name("insights")
    insightsAdapter.toJson(writer, v.insights)
    writer.name("avgFromPinApproaches")
    doubleOrNullAdapter.toJson(writer, v.avgFromPinApproaches)
    writer.name("averageDistanceTee")
    doubleOrNullAdapter.toJson(writer, v.averageDistanceTee)
    writer.name("within15Approaches")
    intOrNullAdapter.toJson(writer, v.within15Approaches)
    writer.name("longestShotTee")
    doubleOrNullAdapter.toJson(writer, v.longestShotTee)
    writer.name("shotDispersionApproaches")
    shotDispersionApproachesAdapter.toJson(writer, v.shotDispersionApproaches)
    writer.name("shotDispersionDriving")
    shotDispersionDrivingAdapter.toJson(writer, v.shotDispersionDriving)
    writer.name("hasLaunchMonitorStats")
    booleanAdapter.toJson(writer, v.hasLaunchMonitorStats)
    writer.endObject()
  }
}
