/*
 * Converts `GetTournamentConfigsResult` to and from JSON with Moshi. The single `tournaments` key
 * is required: `fromJson` throws if it is absent or null, and skips every other key. `toJson`
 * writes just that key.
 */
package com.dralatia.library.service.api.leaderboard.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.model.tournament.api.Tournament

class GetTournamentConfigsResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetTournamentConfigsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tournaments")

  /**
   * Builds a `List<Tournament>` type so that each element is decoded as a `Tournament`.
   */
  private val listAdapter: JsonAdapter<List<Tournament>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Tournament::class.java), emptySet(), "tournaments")

  override fun fromJson(reader: JsonReader): GetTournamentConfigsResult {
    var tournaments: List<Tournament>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null list throws here. An empty array is accepted and gives an empty list.
        0 -> tournaments = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tournaments",
            "tournaments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetTournamentConfigsResult(
        tournaments = tournaments ?: throw Util.missingProperty("tournaments", "tournaments",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetTournamentConfigsResult?) {
    // Null values are refused here. Wrap the adapter with `nullSafe()` to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tournaments")
    listAdapter.toJson(writer, value_.tournaments)
    writer.endObject()
  }

  /**
   * A capacity of 48 is 21 + 26 ("GetTournamentConfigsResult") + 1.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetTournamentConfigsResult").append(')') }
}
