/*
 * Reads and writes UserClubsRequest as a JSON object with one optional integer key, "gameMode".
 * fromJson uses a bit mask to record whether the key appeared. If it did, fromJson calls the
 * public constructor; if not, it calls the Kotlin defaults constructor, which is looked up by
 * reflection once and cached in constructorRef.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class UserClubsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserClubsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gameMode")

  private val gameModeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "gameMode")

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(UserClubsRequest)")
  }

  override fun fromJson(reader: JsonReader): UserClubsRequest? {
    // Placeholder for the primitive slot, ignored whenever mask bit 0 stays set.
    var gameMode: Int? = 0
    reader.beginObject()
    // All bits set means every defaulted parameter is still missing; bit 0 stands for gameMode.
    var _mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gameMode = gameModeAdapter.fromJson(reader) ?: throw unexpectedNull("gameMode",
              "gameMode", reader)
          _mask = _mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"gameMode":5} the mask is 0xfffffffe, and this builds UserClubsRequest(5) directly.
    return if (_mask == 0xfffffffe.toInt()) {
      UserClubsRequest(
          gameMode = gameMode as Int
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val componentConstructor = this.constructorRef ?: run {
        // Signature of the defaults constructor: the gameMode int, the int mask, then the marker.
        val paramTypes = arrayOfNulls<Class<*>?>(3)
        paramTypes[0] = Int::class.javaPrimitiveType
        paramTypes[1] = Int::class.javaPrimitiveType
        paramTypes[2] = Util.DEFAULT_CONSTRUCTOR_MARKER
        UserClubsRequest::class.java.getDeclaredConstructor(*paramTypes)
            .also { this.constructorRef = it }
      }
      // For {} the mask is still -1, so bit 0 tells the constructor to apply the default 3 instead
      // of the placeholder 0.
      componentConstructor.newInstance(
          gameMode,
          _mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserClubsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameMode")
    gameModeAdapter.toJson(writer, value.gameMode)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<UserClubsRequest>? = null
}
