/*
 * Converts Score to and from JSON with Moshi. While reading, each known key goes into a local, and
 * a bit mask records which defaultable parameters arrived. The Score is then built either through
 * its normal constructor or through Kotlin's synthetic defaults constructor, found by reflection.
 * The options list fixes the index each key maps to, and that index matches both the bit position
 * and the constructor parameter order. toJson writes the same twelve keys back in that order.
 */
package com.dralatia.library.view.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScoreJsonAdapter(moshi: Moshi) : JsonAdapter<Score>() {
  /**
   * selectName returns a key's position in this list, so reordering it changes which branch in
   * fromJson handles each key.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
    "publicName",
    "profileName",
    "platformId",
    "displayName",
    "countryCode",
    "userId",
    "rangeId",
    "scoreCounter",
    "rangeName",
    "countryFlagResId",
    "score",
    "rank"
  )

  val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
    String::class.java,
    emptySet(), "publicName"
  )

  val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "rangeId")

  val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
    Double::class.javaPrimitiveType,
    emptySet(), "scoreValue"
  )

  /**
   * Caches the reflective constructor so the lookup normally happens once. Volatile makes a value
   * stored by one thread visible to others, and two threads racing merely look it up twice.
   */
  @Volatile
  var constructorRef: Constructor<Score>? = null


  override fun fromJson(reader: JsonReader): Score {
    // Starts with every bit set, and bit i is cleared when defaultable parameter i is read. A bit
    // still set later tells the defaults constructor to use that parameter's declared default.
    var mask0 = -1
    var publicName: String? = null
    var profileName: String? = null
    var platformId: String? = null
    var displayName: String? = null
    var countryCode: String? = null
    var userId: String? = null
    // The Int locals start at 0 only to hold a value. When their key is absent, the set mask bit
    // makes the constructor ignore it.
    var rangeId: Int? = 0
    var scoreCounter: Int? = 0
    var rangeName: String? = null
    var countryFlagResId: Int? = 0
    var scoreValue: Double? = null
    var rank: Int? = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A result of -1 means the key is not in options, so both its name and its value are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }


        0 -> {
          publicName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          profileName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          platformId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          displayName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          countryCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }

        5 -> {
          userId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }

        6 -> {
          rangeId = intAdapter.fromJson(reader)
          // A JSON null for a non-null Int field fails the whole parse instead of falling back to
          // the default.
          if (rangeId == null) {
            throw Util.unexpectedNull("rangeId", "rangeId", reader)
          }
          mask0 = mask0 and 64.inv()
        }

        7 -> {
          scoreCounter = intAdapter.fromJson(reader)
          if (scoreCounter == null) {
            throw Util.unexpectedNull("scoreCounter", "scoreCounter", reader)
          }
          mask0 = mask0 and 128.inv()
        }

        8 -> {
          rangeName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }

        9 -> {
          countryFlagResId = intAdapter.fromJson(reader)
          if (countryFlagResId == null) {
            throw Util.unexpectedNull("countryFlagResId", "countryFlagResId", reader)
          }
          mask0 = mask0 and 512.inv()
        }

        10 -> {
          // No mask bit is cleared here because scoreValue has no default, so bit 1024 always
          // stays set.
          scoreValue = doubleAdapter.fromJson(reader)
          if (scoreValue == null) {
            throw Util.unexpectedNull("scoreValue", "score", reader)
          }
        }

        11 -> {
          rank = intAdapter.fromJson(reader)
          if (rank == null) {
            throw Util.unexpectedNull("rank", "rank", reader)
          }
          mask0 = mask0 and 2048.inv()
        }
      }
    }
    reader.endObject()

    // -3072 is -1 with bits 0 to 9 and bit 11 cleared, which means all eleven defaultable keys
    // were present. A missing rank leaves bit 2048 set, giving -1024 and the reflective path.
    return if (mask0 == -3072) {
      // All parameters with defaults are set, invoke the constructor directly
      Score(
        publicName = publicName,
        profileName = profileName,
        platformId = platformId,
        displayName = displayName,
        countryCode = countryCode,
        userId = userId,
        rangeId = rangeId!!,
        scoreCounter = scoreCounter!!,
        rangeName = rangeName,
        countryFlagResId = countryFlagResId!!,
        scoreValue = scoreValue ?: throw Util.missingProperty("scoreValue", "score", reader),
        rank = rank!!
      )
    } else {

      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?: Score::class.java.getDeclaredConstructor(
        String::class.java, String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        String::class.java,
        Int::class.javaPrimitiveType,
        Double::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {

        this.constructorRef = it
      }
      // The last two arguments are the mask and a null marker. An absent score still throws
      // missingProperty before the call is made.
      val instance = localConstructor.newInstance(
        publicName,
        profileName,
        platformId,
        displayName,
        countryCode,
        userId,
        rangeId,
        scoreCounter,
        rangeName,
        countryFlagResId,
        scoreValue ?: throw Util.missingProperty("scoreValue", "score", reader),
        rank,
        mask0,
        /* DefaultConstructorMarker */ null
      )
      instance
    }
  }

  override fun toJson(writer: JsonWriter, value_: Score?) {
    // A null Score cannot be written directly, so callers wrap the adapter in nullSafe to allow
    // it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publicName")
    stringAdapter.toJson(writer, value_.publicName)
    writer.name("profileName")
    stringAdapter.toJson(writer, value_.profileName)
    writer.name("platformId")
    stringAdapter.toJson(writer, value_.platformId)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("rangeId")
    intAdapter.toJson(writer, value_.rangeId)
    writer.name("scoreCounter")
    intAdapter.toJson(writer, value_.scoreCounter)
    writer.name("rangeName")
    stringAdapter.toJson(writer, value_.rangeName)
    writer.name("countryFlagResId")
    intAdapter.toJson(writer, value_.countryFlagResId)
    // scoreValue is written under the key score so fromJson can read it back. The computed
    // countryFlag is not written.
    writer.name("score")
    doubleAdapter.toJson(writer, value_.scoreValue)
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Score)"
  }
}
