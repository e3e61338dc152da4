/*
 * Reads and writes GameSessionsRequest as a JSON object whose two keys, userClubGuid and
 * gameSessionGuids, are both optional and may be null. fromJson clears one mask0 bit per key it
 * sees and calls the constructor directly only when both keys appeared. Otherwise it uses Kotlin's
 * synthetic defaults constructor, looked up by reflection once and cached in constructorRef, so
 * absent keys take their defaults.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameSessionsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GameSessionsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userClubGuid", "gameSessionGuids")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userClubGuid")

  /**
   * Built from a parameterized List<String> type so the element type reaches Moshi at runtime.
   */
  private val listAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "gameSessionGuids")

  @Volatile
  private var constructorRef: Constructor<GameSessionsRequest>? = null

  override fun fromJson(reader: JsonReader): GameSessionsRequest {
    var userClubGuid: String? = null
    var gameSessionGuids: List<String>? = null
    // Bit 0 (0x1) tracks userClubGuid and bit 1 (0x2) gameSessionGuids; a bit still set tells the
    // defaults constructor to use that default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userClubGuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          gameSessionGuids = listAdapter.fromJson(reader)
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
    // Example: both keys present give -1 and 0xfffffffe and 0xfffffffd = 0xfffffffc, the direct
    // call; only userClubGuid gives 0xfffffffe, leaving bit 1 set so gameSessionGuids takes its
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GameSessionsRequest(
          userClubGuid = userClubGuid,
          gameSessionGuids = gameSessionGuids
      )
    } else {
      // Reflection inlined
      val localConstructor: Constructor<GameSessionsRequest> = this.constructorRef ?:
      GameSessionsRequest::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        this@GameSessionsRequestJsonAdapter.constructorRef = this
      }
      // No missingProperty checks are needed since neither parameter is required, and an empty
      // object yields both defaults.
      return localConstructor.newInstance(
          userClubGuid,
          gameSessionGuids,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GameSessionsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userClubGuid")
    stringAdapter.toJson(writer, value.userClubGuid)
    writer.name("gameSessionGuids")
    listAdapter.toJson(writer, value.gameSessionGuids)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GameSessionsRequest").append(')') }
}
