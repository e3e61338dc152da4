/*
 * Reads and writes GameSessionsByGameModeRequest as a JSON object with a required gameMode and an
 * optional userClubGuid. fromJson records in mask0 whether userClubGuid appeared. If it did, the
 * constructor is called directly. Otherwise Kotlin's synthetic defaults constructor is found by
 * reflection, cached in constructorRef and called with the mask, so userClubGuid takes its
 * default.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameSessionsByGameModeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GameSessionsByGameModeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gameMode", "userClubGuid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gameMode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userClubGuid")

  @Volatile
  private var constructorRef: Constructor<GameSessionsByGameModeRequest>? = null

  override fun fromJson(reader: JsonReader): GameSessionsByGameModeRequest {
    var gameMode: Int? = null
    var userClubGuid: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gameMode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameMode",
            "gameMode", reader)

        1 -> {
          // No null check here: a JSON null is stored as null and still counts as present, giving
          // the same result as the default.
          userClubGuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"gameMode":2} leaves mask0 at -1, so the reflective path runs; adding
    // "userClubGuid":null clears bit 1 to 0xfffffffd and the direct call runs.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GameSessionsByGameModeRequest(
          gameMode = gameMode ?: throw Util.missingProperty("gameMode", "gameMode", reader),
          userClubGuid = userClubGuid
      )
    } else {
      // Reflection inlined
      val localConstructor: Constructor<GameSessionsByGameModeRequest> = this.constructorRef ?:
      GameSessionsByGameModeRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        this@GameSessionsByGameModeRequestJsonAdapter.constructorRef = this
      }
      // gameMode has no default, so a missing value fails here on either path before any object is
      // built.
      return localConstructor.newInstance(
          gameMode ?: throw Util.missingProperty("gameMode", "gameMode", reader),
          userClubGuid,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GameSessionsByGameModeRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameMode")
    intAdapter.toJson(writer, value.gameMode)
    writer.name("userClubGuid")
    stringAdapter.toJson(writer, value.userClubGuid)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GameSessionsByGameModeRequest").append(')') }
}
