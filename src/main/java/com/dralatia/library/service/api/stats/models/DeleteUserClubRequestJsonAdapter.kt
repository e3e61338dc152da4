/*
 * Reads and writes DeleteUserClubRequest as a JSON object with a required clubGuid and an optional
 * gameMode. Because gameMode has a constructor default, fromJson records in mask0 whether it
 * appeared. If it did, the constructor is called directly; if not, Kotlin's synthetic defaults
 * constructor is called through reflection so the default still applies. That reflected
 * constructor is looked up once and cached in constructorRef.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteUserClubRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteUserClubRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clubGuid", "gameMode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clubGuid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gameMode")

  @Volatile
  private var constructorRef: Constructor<DeleteUserClubRequest>? = null

  override fun fromJson(reader: JsonReader): DeleteUserClubRequest {
    var clubGuid: String? = null
    var gameMode = 0
    // Every bit starts set; bit 1 (0x2) stands for gameMode and is cleared when that key is read,
    // so a bit still set means use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clubGuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubGuid",
            "clubGuid", reader)

        1 -> {
          gameMode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameMode",
              "gameMode", reader)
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
    // Example: with gameMode in the JSON, -1 and 0xfffffffd gives 0xfffffffd and the direct call
    // runs; without it mask0 stays -1, the reflective call passes it, and gameMode becomes 3.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DeleteUserClubRequest(
          clubGuid = clubGuid ?: throw Util.missingProperty("clubGuid", "clubGuid", reader),
          gameMode = gameMode
      )
    } else {
      // Reflection inlined
      val localConstructor: Constructor<DeleteUserClubRequest> = this.constructorRef ?:
      DeleteUserClubRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        this@DeleteUserClubRequestJsonAdapter.constructorRef = this
      }
      return localConstructor.newInstance(
          clubGuid ?: throw Util.missingProperty("clubGuid", "clubGuid", reader),
          gameMode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DeleteUserClubRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clubGuid")
    stringAdapter.toJson(writer, value.clubGuid)
    writer.name("gameMode")
    intAdapter.toJson(writer, value.gameMode)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DeleteUserClubRequest").append(')') }
}
