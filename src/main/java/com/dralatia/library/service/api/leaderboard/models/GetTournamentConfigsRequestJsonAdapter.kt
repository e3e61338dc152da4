/*
 * Converts `GetTournamentConfigsRequest` to and from JSON with Moshi. Decoding tracks whether
 * `userLocale` appeared, in a bitmask. If it appeared, the plain constructor is called. If it did
 * not, Kotlin's default-argument constructor is used through reflection, so the declared default
 * applies. `toJson` always writes the single `userLocale` key.
 */
package com.dralatia.library.service.api.leaderboard.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetTournamentConfigsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetTournamentConfigsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userLocale")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userLocale")

  @Volatile
  private var constructorRef: Constructor<GetTournamentConfigsRequest>? = null

  override fun fromJson(reader: JsonReader): GetTournamentConfigsRequest {
    var userLocale: String? = null
    // Every bit set means every parameter still takes its default. Bit 0 stands for `userLocale`.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userLocale = stringAdapter.fromJson(reader)
          // Clears bit 0: -1 and -2 gives -2. This happens even when the value is JSON null, so an
          // explicit null is passed on and not replaced by the default.
          mask0 = mask0 and -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means the key was read, so the value goes straight to the primary constructor.
    return if (mask0 == -2) {
      GetTournamentConfigsRequest(
          userLocale = userLocale
      )
    } else {
      // The mask is still -1 here, so the key was absent. The default constructor takes (String,
      // mask, marker), and a set bit 0 tells it to ignore the passed `userLocale` and use the
      // default.
      val localConstructor = constructorRef ?:
          GetTournamentConfigsRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          userLocale,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetTournamentConfigsRequest?) {
    // Null values are refused here. Wrap the adapter with `nullSafe()` to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userLocale")
    stringAdapter.toJson(writer, value_.userLocale)
    writer.endObject()
  }

  /**
   * A capacity of 49 is 21 + 27 ("GetTournamentConfigsRequest") + 1.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GetTournamentConfigsRequest").append(')') }
}
