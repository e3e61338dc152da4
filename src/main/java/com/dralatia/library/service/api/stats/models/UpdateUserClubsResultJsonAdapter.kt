/*
 * Converts UpdateUserClubsResult to and from a JSON object whose only recognized key is "clubs",
 * handing the list of ApiClub values to an adapter obtained from the supplied Moshi. fromJson
 * collects the field while scanning keys and checks that it was present only after the object
 * closes; toJson writes the single key back out.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UpdateUserClubsResultJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserClubsResult>() {
  /**
   * A name's position in this list is the index selectName returns, so branch 0 below means
   * "clubs".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clubs")

  private val clubsAdapter: JsonAdapter<List<ApiClub>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiClub::class.java),
      emptySet(), "clubs")

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(UpdateUserClubsResult)")
  }

  override fun fromJson(reader: JsonReader): UpdateUserClubsResult {
    var clubs: List<ApiClub>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails at once; a repeated "clubs" key overwrites the earlier
          // list.
          clubs = clubsAdapter.fromJson(reader) ?: throw unexpectedNull("clubs", "clubs", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject, so an object lacking "clubs" throws missingProperty here.
    return UpdateUserClubsResult(
        clubs = clubs ?: throw missingProperty("clubs", "clubs", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateUserClubsResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clubs")
    clubsAdapter.toJson(writer, value.clubs)
    writer.endObject()
  }
}
