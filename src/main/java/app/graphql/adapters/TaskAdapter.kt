package app.graphql.adapters

import Mi.f_2
import app.graphql.Activity2
import app.graphql.Details
import enumadapters.modeAdapter
import enumadapters.statusAdapter
import golf.config.ActivityStatus
import golf.config.ActivityType
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object TaskAdapter : a_2<Activity2> {
  /**
   * Branch numbers in j are positions in this list, from 0 for id to 6 for details. Reordering one
   * without the other mismatches fields.
   */
  val RESPONSE_NAMES = listOf("id", "title",
      "description", "completedAt", "activityType", "status", "details")

  override fun j(reader: d_2, customScalarAdapters: i): Activity2 {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var completedAt: f_2? = null
    var activityType: ActivityType? = null
    var status: ActivityStatus? = null
    var details: Details? = null
    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        // id goes through c_2.a while title and description use c_2.g, and only id is forced
        // non-null in the result.
        0 -> id = c_2.a.j(reader, customScalarAdapters)
        1 -> title = c_2.g.j(reader, customScalarAdapters)
        2 -> description = c_2.g.j(reader, customScalarAdapters)
        3 -> completedAt = c_2.a(te.a_2.b).j(reader, customScalarAdapters)
        4 -> activityType = c_2.a(modeAdapter).j(reader, customScalarAdapters)
        5 -> status = c_2.a(statusAdapter).j(reader, customScalarAdapters)
        6 -> details = c_2.a(c_2.b(BackgroundAdapter,
            true)).j(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is required, and its !! throws if the key never appeared. Every other field may stay
    // null.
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
   * f0 is called for every key in RESPONSE_NAMES order, even when the value written after it is
   * null.
   */
  override fun n(writer: e_2, customScalarAdapters: i, value: Activity2) {
    writer.f0("id")
    c_2.a.n(writer, customScalarAdapters, value.id)
    writer.f0("title")
    c_2.g.n(writer, customScalarAdapters, value.title)
    writer.f0("description")
    c_2.g.n(writer, customScalarAdapters, value.description)
    writer.f0("completedAt")
    c_2.a(te.a_2.b).n(writer, customScalarAdapters, value.completedAt)
    writer.f0("activityType")
    c_2.a(modeAdapter).n(writer, customScalarAdapters, value.activityType)
    writer.f0("status")
    c_2.a(statusAdapter).n(writer, customScalarAdapters, value.status)
    writer.f0("details")
    c_2.a(c_2.b(BackgroundAdapter, true)).n(writer, customScalarAdapters, value.details)
  }
}
