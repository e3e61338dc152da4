package app.graphql.adapters

import Mi.f_2
import app.graphql.Assignment
import enumadapters.levelAdapter
import golf.config.AssignmentStatus
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object EventAdapter2 : a_2<Assignment> {
  /**
   * Positions here map to branch numbers in j, from 0 for id to 9 for activities.
   */
  val RESPONSE_NAMES = listOf("id",
      "title", "description", "lastUpdated", "status", "lastViewed", "completedAt", "startTime",
      "dueTime", "activities")

  override fun j(reader: d_2, customScalarAdapters: i): Assignment {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var lastUpdated: f_2? = null
    var status: AssignmentStatus? = null
    var lastViewed: f_2? = null
    var completedAt: f_2? = null
    var startTime: f_2? = null
    var dueTime: f_2? = null
    var activities: ArrayList<Any?>? = null
    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> id = c_2.a.j(reader, customScalarAdapters)
        1 -> title = c_2.g.j(reader, customScalarAdapters)
        2 -> description = c_2.g.j(reader, customScalarAdapters)
        // Unlike the other dates, lastUpdated is parsed with f_2.p straight from reader.r(), and
        // the !! throws if r() returns null.
        3 -> lastUpdated = f_2.p(reader.r()!!)
        4 -> status = c_2.a(levelAdapter).j(reader, customScalarAdapters)
        5 -> lastViewed = c_2.a(te.a_2.b).j(reader, customScalarAdapters)
        6 -> completedAt = c_2.a(te.a_2.b).j(reader, customScalarAdapters)
        7 -> startTime = c_2.a(te.a_2.b).j(reader, customScalarAdapters)
        8 -> dueTime = c_2.a(te.a_2.b).j(reader, customScalarAdapters)
        // TaskAdapter reads each element, and no elements still gives an empty, non-null list.
        9 -> {
          val adapter = c_2.b(TaskAdapter, false)
          reader.i()
          val list = ArrayList<Any?>()
          while (reader.hasNext()) {
            list.add(adapter.j(reader, customScalarAdapters))
          }
          reader.h()
          activities = list
        }
        else -> break
      }
    }
    // id, lastUpdated and activities are required, and each !! throws if its key never appeared.
    // The rest may stay null.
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
      activities = activities!!
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: Assignment) {
    writer.f0("id")
    c_2.a.n(writer, customScalarAdapters, value.id)
    writer.f0("title")
    c_2.g.n(writer, customScalarAdapters, value.title)
    writer.f0("description")
    c_2.g.n(writer, customScalarAdapters, value.description)
    writer.f0("lastUpdated")
    // te.a_2.a pairs with the direct f_2.p parse in j, not with the te.a_2.b wrapping used for
    // other dates.
    te.a_2.a(writer, customScalarAdapters, value.lastUpdated)
    writer.f0("status")
    c_2.a(levelAdapter).n(writer, customScalarAdapters, value.status)
    writer.f0("lastViewed")
    c_2.a(te.a_2.b).n(writer, customScalarAdapters, value.lastViewed)
    writer.f0("completedAt")
    c_2.a(te.a_2.b).n(writer, customScalarAdapters, value.completedAt)
    writer.f0("startTime")
    c_2.a(te.a_2.b).n(writer, customScalarAdapters, value.startTime)
    writer.f0("dueTime")
    c_2.a(te.a_2.b).n(writer, customScalarAdapters, value.dueTime)
    writer.f0("activities")
    val activitiesAdapter = c_2.b(TaskAdapter, false)
    writer.i()
    for (activity in value.activities) {
      activitiesAdapter.n(writer, customScalarAdapters, activity)
    }
    writer.h()
  }
}
