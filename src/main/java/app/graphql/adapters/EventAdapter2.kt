/*
 * Converts an assignment between JSON and Assignment, covering text fields, a status, five
 * timestamps and a nested activities list. Reading walks the object with selectName, stores each
 * field in a local, and builds Assignment once no known field remains. Of these fields, id,
 * lastUpdated and activities are required and the rest may be null. Each activity element goes
 * through TaskAdapter wrapped in obj(), and writing emits every field in RESPONSE_NAMES order.
 */
package app.graphql.adapters

import app.scalars.ScalarAdapter
import org.threeten.bp.Instant
import app.graphql.Activity2
import app.graphql.Assignment
import enumadapters.levelAdapter
import app.type.AssignmentStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EventAdapter2 : Adapter<Assignment> {
  val RESPONSE_NAMES = listOf("id",
      "title", "description", "lastUpdated", "status", "lastViewed", "completedAt", "startTime",
      "dueTime", "activities")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Assignment {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var lastUpdated: Instant? = null
    var status: AssignmentStatus? = null
    var lastViewed: Instant? = null
    var completedAt: Instant? = null
    var startTime: Instant? = null
    var dueTime: Instant? = null
    var activities: ArrayList<Any?>? = null
    // selectName returns the index of the next known field and -1 when none remain, which the else
    // branch turns into a loop exit. Branch numbers must track the positions in RESPONSE_NAMES.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike the other dates, lastUpdated is parsed with Instant.parse straight from
        // reader.nextString(), and the !! throws if nextString() returns null.
        3 -> lastUpdated = Instant.parse(reader.nextString()!!)
        // status, like the four timestamps below, goes through nullable(), so a JSON null becomes
        // null rather than reaching the underlying adapter.
        4 -> status = levelAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> lastViewed = ScalarAdapter.primaryAdapter.nullable().fromJson(reader, customScalarAdapters)
        6 -> completedAt = ScalarAdapter.primaryAdapter.nullable().fromJson(reader, customScalarAdapters)
        7 -> startTime = ScalarAdapter.primaryAdapter.nullable().fromJson(reader, customScalarAdapters)
        8 -> dueTime = ScalarAdapter.primaryAdapter.nullable().fromJson(reader, customScalarAdapters)
        9 -> {
          val adapter = TaskAdapter.obj()
          // activities is read one element at a time. An empty array gives an empty list, which
          // still passes the !! below, and two objects give a two-element list in response order.
          reader.beginArray()
          val list = ArrayList<Any?>()
          while (reader.hasNext()) {
            list.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          activities = list
        }
        else -> break
      }
    }
    // A response missing id, lastUpdated or activities throws at the matching !!, even if every
    // other field was read.
    return Assignment(
      id = id!!,
      title = title,
      description = description,
      lastUpdated = lastUpdated!!,
      status = status,
      lastViewed = lastViewed,
      completedAt = completedAt,
      startTime = startTime,
      dueTime = dueTime,
      activities = activities!! as ArrayList<Activity2>
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Assignment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("lastUpdated")
    // ScalarAdapter.writeValue pairs with the direct Instant.parse in fromJson, not with the
    // ScalarAdapter.primaryAdapter.nullable() wrapping used for other dates.
    ScalarAdapter.writeValue(writer, customScalarAdapters, value.lastUpdated)
    writer.name("status")
    levelAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    writer.name("lastViewed")
    ScalarAdapter.primaryAdapter.nullable().toJson(writer, customScalarAdapters, value.lastViewed)
    writer.name("completedAt")
    ScalarAdapter.primaryAdapter.nullable().toJson(writer, customScalarAdapters, value.completedAt)
    writer.name("startTime")
    ScalarAdapter.primaryAdapter.nullable().toJson(writer, customScalarAdapters, value.startTime)
    writer.name("dueTime")
    ScalarAdapter.primaryAdapter.nullable().toJson(writer, customScalarAdapters, value.dueTime)
    // activities is written without a null wrapper: an empty list produces [], and each element
    // becomes an object through TaskAdapter.obj().
    writer.name("activities")
    val activitiesAdapter = TaskAdapter.obj()
    writer.beginArray()
    for (activity in value.activities) {
      activitiesAdapter.toJson(writer, customScalarAdapters, activity)
    }
    writer.endArray()
  }
}
