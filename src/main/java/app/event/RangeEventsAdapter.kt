package app.event

import m4.a_2
import m4.c_2
import m4.i
import q4.d_2

object RangeEventsAdapter : a_2<RangeEvents> {
  /**
   * V returns each name's position in this list. 0 for "upcoming" and 1 for "ongoing" must match
   * the when branches in j.
   */
  val STATUSES = listOf(
    "upcoming",
    "ongoing"
  )

  override fun n(writer: q4.e_2, customScalarAdapters: i, value: RangeEvents) {
    writer.f0("upcoming")
    val upcomingAdapter = c_2.b(EventIdAdapter, false)
    // Each writer.i() is paired with a writer.h() around a list's items. An empty list is still
    // written as an empty list.
    writer.i()
    for (item in value.upcoming) {
      upcomingAdapter.n(writer, customScalarAdapters, item)
    }
    writer.h()
    writer.f0("ongoing")
    val ongoingAdapter = c_2.b(RangeIdAdapter, false)
    writer.i()
    for (item in value.ongoing) {
      ongoingAdapter.n(writer, customScalarAdapters, item)
    }
    writer.h()
  }

  /**
   * Both keys must be present, or the !! on return throws. An empty list is kept as empty, not
   * turned into null.
   */
  override fun j(reader: d_2, customScalarAdapters: i): RangeEvents {
    var upcoming: ArrayList<Upcoming>? = null
    var ongoing: ArrayList<Ongoing>? = null

    while (true) {
      when (reader.V(STATUSES)) {
        0 -> {
          val adapter = c_2.b(EventIdAdapter, false)
          reader.i()
          val list = ArrayList<Upcoming>()
          while (reader.hasNext()) {
            list.add(adapter.j(reader, customScalarAdapters))
          }
          reader.h()
          upcoming = list
        }
        1 -> {
          val adapter = c_2.b(RangeIdAdapter, false)
          reader.i()
          val list = ArrayList<Ongoing>()
          while (reader.hasNext()) {
            list.add(adapter.j(reader, customScalarAdapters))
          }
          reader.h()
          ongoing = list
        }
        else -> break
      }
    }

    return RangeEvents(
      upcoming = upcoming!!,
      ongoing = ongoing!!
    )
  }
}
