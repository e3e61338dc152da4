/*
 * Converts between a JSON object and an Activity with Moshi, reading fields by name in any order
 * and writing them in a fixed order. One JsonReader.Options table maps each known key to an index
 * that fromJson switches on, and value adapters fetched from the Moshi instance at construction
 * handle each field. id, status and details are required; title, description, completedAt and
 * activityType stay null when absent.
 */
package com.dralatia.coach.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ActivityJsonAdapter (
  moshi: Moshi,
): JsonAdapter<Activity>() {
  /**
   * The position of each name here is the case number fromJson matches, so "id" is 0 and "details"
   * is 6; reordering this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "completedAt", "activityType", "status", "details")
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  /**
   * One adapter serves title, description and completedAt, since all three are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")
  private val activityTypeAdapter: JsonAdapter<ActivityType?> =
      moshi.adapter(ActivityType::class.java, emptySet(), "activityType")
  private val statusAdapter: JsonAdapter<ActivityStatus> =
      moshi.adapter(ActivityStatus::class.java, emptySet(), "status")
  private val detailsAdapter: JsonAdapter<ActivityDetails> =
      moshi.adapter(ActivityDetails::class.java, emptySet(), "details")

  public override fun fromJson(reader: JsonReader): Activity {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var completedAt: String? = null
    var activityType: ActivityType? = null
    var status: ActivityStatus? = null
    var details: ActivityDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any key not in options, such as an unexpected "extra" key.
      val result = reader.selectName(options)
      when (result) {
        // An explicit JSON null for a required field fails here, at its place in the stream,
        // rather than later as a missing property. If a key repeats, the last value wins because
        // each branch simply overwrites.
        0 -> id = idAdapter.fromJson(reader) ?:
            throw unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> description = stringAdapter.fromJson(reader)
        3 -> completedAt = stringAdapter.fromJson(reader)
        4 -> activityType = activityTypeAdapter.fromJson(reader)
        5 -> status = statusAdapter.fromJson(reader) ?:
            throw unexpectedNull("status", "status", reader)
        6 -> details = detailsAdapter.fromJson(reader) ?:
            throw unexpectedNull("details", "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here was absent from the object, so missingProperty reports
    // it; the nullable fields pass through as null.
    return Activity(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title,
        description = description,
        completedAt = completedAt,
        activityType = activityType,
        status = status ?: throw missingProperty("status", "status", reader),
        details = details ?: throw missingProperty("details", "details", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Activity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every field is named, null ones included; whether a null title actually appears depends on
    // the writer's serializeNulls setting.
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("completedAt")
    stringAdapter.toJson(writer, value.completedAt)
    writer.name("activityType")
    activityTypeAdapter.toJson(writer, value.activityType)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("details")
    detailsAdapter.toJson(writer, value.details)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Activity").append(')')
  }
}
