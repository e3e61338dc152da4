/*
 * Reads and writes ClubCategoriesReponse JSON objects. fromJson collects five known keys in any
 * order and skips any others. It then builds the object, requiring methodName, now and status,
 * while error and result may be absent or null. toJson writes every key in declared order and
 * delegates error and result to the adapters Moshi supplies for BaseError and
 * ClubCategoriesResult.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.dralatia.library.service.response.BaseError

public class ClubCategoriesReponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClubCategoriesReponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("methodName", "now",
      "status", "error", "result")

  /**
   * Also used for status, since both are non-null Strings and can share one adapter.
   */
  private val methodNameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "methodName")

  private val nowAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "now")

  private val errorAdapter: JsonAdapter<BaseError?> = moshi.adapter(BaseError::class.java, emptySet(), "error")

  private val resultAdapter: JsonAdapter<ClubCategoriesResult?> =
      moshi.adapter(ClubCategoriesResult::class.java, emptySet(), "result")

  public override fun fromJson(reader: JsonReader): ClubCategoriesReponse {
    reader.beginObject()
    var methodName: String? = null
    var now: Long? = null
    var status: String? = null
    var error: BaseError? = null
    var result: ClubCategoriesResult? = null
    while (reader.hasNext()) {
      // selectName returns the index of a matching key in options, or -1 for any other key, whose
      // name and value are then skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          methodName = methodNameAdapter.fromJson(reader)
          if (methodName == null) {
            throw Util.unexpectedNull("methodName", "methodName", reader)
          }
        }
        1 -> {
          now = nowAdapter.fromJson(reader)
          if (now == null) {
            throw Util.unexpectedNull("now", "now", reader)
          }
        }
        2 -> {
          status = methodNameAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        // Nullable fields: an explicit null and an absent key both leave null, and no error is
        // raised.
        3 -> error = errorAdapter.fromJson(reader)
        4 -> result = resultAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Each required field still null here means its key never appeared, which throws
    // missingProperty naming that JSON key.
    return ClubCategoriesReponse(
        methodName = methodName ?: throw Util.missingProperty("methodName", "methodName",
            reader),
        now = now ?: throw Util.missingProperty("now", "now", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        result = result
    )
  }

  /**
   * A null value must be handled by wrapping with nullSafe(); this adapter itself only writes
   * objects.
   */
  public override fun toJson(writer: JsonWriter, value_: ClubCategoriesReponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("methodName")
    methodNameAdapter.toJson(writer, value_.methodName)
    writer.name("now")
    nowAdapter.toJson(writer, value_.now)
    writer.name("status")
    methodNameAdapter.toJson(writer, value_.status)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ClubCategoriesReponse)"
}
