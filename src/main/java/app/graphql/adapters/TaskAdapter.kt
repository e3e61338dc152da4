/*
 * Converts a single activity between JSON and Activity2. Text fields go through the string
 * adapters, completedAt through ScalarAdapter.primaryAdapter, the type and status through
 * modeAdapter and statusAdapter, and details through BackgroundAdapter. Reading collects fields
 * into locals as selectName reports their indexes, then builds Activity2. Writing emits every
 * field in RESPONSE_NAMES order. EventAdapter2 uses it for each element of an assignment's
 * activities array.
 */
package app.graphql.adapters

import app.scalars.ScalarAdapter
import org.threeten.bp.Instant
import app.graphql.Activity2
import app.graphql.Details
import enumadapters.modeAdapter
import enumadapters.statusAdapter
import app.type.ActivityStatus
import app.type.ActivityType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TaskAdapter : Adapter<Activity2> {
  val RESPONSE_NAMES = listOf("id", "title",
      "description", "completedAt", "activityType", "status", "details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2 {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var completedAt: Instant? = null
    var activityType: ActivityType? = null
    var status: ActivityStatus? = null
    var details: Details? = null
    // Each branch index is a position in RESPONSE_NAMES, so the two must change together; -1 ends
    // the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id goes through StringAdapter while title and description use NullableStringAdapter,
        // and only id is forced non-null in the result.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() maps a JSON null to null before the scalar adapter runs, and an absent field
        // simply leaves the local null.
        3 -> completedAt = ScalarAdapter.primaryAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> activityType = modeAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> status = statusAdapter.nullable().fromJson(reader, customScalarAdapters)
        // details uses obj(true), the buffered wrapper that holds the whole details object in
        // memory before BackgroundAdapter reads it; toJson applies the same wrapping.
        6 -> details = BackgroundAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For {"id": "a1"}, the result is an Activity2 with id a1 and all other properties null;
    // without id, the !! throws.
    return Activity2(
      id = id!!,
      title = title,
      description = description,
      completedAt = completedAt,
      activityType = activityType,
      status = status,
      details = details
    )
  }

  /**
   * Every field is written, with null values as JSON null, so a round trip keeps all seven names.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("completedAt")
    ScalarAdapter.primaryAdapter.nullable().toJson(writer, customScalarAdapters, value.completedAt)
    writer.name("activityType")
    modeAdapter.nullable().toJson(writer, customScalarAdapters, value.activityType)
    writer.name("status")
    statusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    writer.name("details")
    BackgroundAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.details)
  }
}
