/*
 * Converts LeaderboardCategory to and from JSON objects with Moshi, using per-type adapters
 * fetched once from the Moshi instance in the constructor. fromJson reads keys in any order into
 * nullable locals, skips unknown keys, and then checks that the required values arrived. A bitmask
 * records whether teeId was present: if it was, the primary constructor is called, and if not, a
 * synthetic constructor found by reflection applies teeId's default. toJson writes all seven keys
 * in a fixed order.
 */
package com.dralatia.library.feature.event.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.util.AgeGroup
import com.dralatia.library.view.model.SkillLevel
import java.lang.reflect.Constructor

class LeaderboardCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeaderboardCategory>() {
  /**
   * The index of each name here is what selectName returns to the when in fromJson, so 0 is keyId
   * and 6 is teeId; reordering the names requires renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("keyId",
      "name", "leaderboardGender", "ageGroup", "skillLevel", "includedIn", "teeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "keyId")

  private val leaderboardGenderAdapter: JsonAdapter<LeaderboardGender> =
      moshi.adapter(LeaderboardGender::class.java, emptySet(), "leaderboardGender")

  private val ageGroupAdapter: JsonAdapter<AgeGroup?> = moshi.adapter(AgeGroup::class.java,
      emptySet(), "ageGroup")

  private val skillLevelAdapter: JsonAdapter<SkillLevel?> = moshi.adapter(SkillLevel::class.java,
      emptySet(), "skillLevel")

  private val includedInAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "includedIn")

  private val teeIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "teeId")

  /**
   * The synthetic constructor is looked up on the first read that lacks teeId and reused
   * afterwards; concurrent first reads may each look it up, and whichever write lands last is
   * kept.
   */
  @Volatile
  private var cachedConstructor: Constructor<LeaderboardCategory>? = null

  override fun fromJson(reader: JsonReader): LeaderboardCategory {
    var keyId: String? = null
    var name: String? = null
    var leaderboardGender: LeaderboardGender? = null
    var ageGroup: AgeGroup? = null
    var skillLevel: SkillLevel? = null
    var includedIn: Boolean? = null
    var teeId: String? = null
    // All bits set means every defaultable parameter still needs its default; bit 6 belongs to
    // teeId, the seventh parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit null for keyId, name,
      // leaderboardGender or includedIn fails at once with unexpectedNull.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          keyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyId", "keyId",
              reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          leaderboardGender = leaderboardGenderAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("leaderboardGender", "leaderboardGender", reader)
        }
        3 -> {
          ageGroup = ageGroupAdapter.fromJson(reader)
        }
        4 -> {
          skillLevel = skillLevelAdapter.fromJson(reader)
        }
        5 -> {
          includedIn = includedInAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includedIn",
              "includedIn", reader)
        }
        6 -> {
          teeId = teeIdAdapter.fromJson(reader)
          // Clearing bit 6 (0x40) marks teeId as supplied even when its JSON value was null, so
          // that null is kept rather than the default: -1 becomes 0xffffffbf.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals exactly 0xffffffbf only when teeId appeared. In either branch, a missing
    // required key throws missingProperty after the whole object has been consumed.
    if (mask0 == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LeaderboardCategory(
          keyId = keyId ?: throw Util.missingProperty("keyId", "keyId", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          leaderboardGender = leaderboardGender ?: throw
              Util.missingProperty("leaderboardGender", "leaderboardGender", reader),
          ageGroup = ageGroup,
          skillLevel = skillLevel,
          includedIn = includedIn ?: throw Util.missingProperty("includedIn", "includedIn", reader),
          teeId = teeId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LeaderboardCategory> =
          this.cachedConstructor ?:
          LeaderboardCategory::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, LeaderboardGender::class.java, AgeGroup::class.java,
          SkillLevel::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it }
      // The arguments follow the declared parameters, then the mask, whose set bit 6 tells the
      // constructor to use teeId's default, then null for the marker slot.
      return localConstructor.newInstance(
          keyId ?: throw Util.missingProperty("keyId", "keyId", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          leaderboardGender ?: throw Util.missingProperty("leaderboardGender", "leaderboardGender",
              reader),
          ageGroup,
          skillLevel,
          includedIn ?: throw Util.missingProperty("includedIn", "includedIn", reader),
          teeId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LeaderboardCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and the nullable ageGroup, skillLevel and teeId
    // values are passed to their adapters even when null.
    writer.beginObject()
    writer.name("keyId")
    stringAdapter.toJson(writer, value_.keyId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("leaderboardGender")
    leaderboardGenderAdapter.toJson(writer, value_.leaderboardGender)
    writer.name("ageGroup")
    ageGroupAdapter.toJson(writer, value_.ageGroup)
    writer.name("skillLevel")
    skillLevelAdapter.toJson(writer, value_.skillLevel)
    writer.name("includedIn")
    includedInAdapter.toJson(writer, value_.includedIn)
    writer.name("teeId")
    teeIdAdapter.toJson(writer, value_.teeId)
    writer.endObject()
  }

  /**
   * The capacity of 41 equals the length of the appended text.
   */
  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(LeaderboardCategory)") }
}
