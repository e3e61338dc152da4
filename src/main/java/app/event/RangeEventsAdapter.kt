/*
 * Converts RangeEvents to and from the fields of a JSON object that holds two arrays, "upcoming"
 * and "ongoing". Each array element goes through obj() to EventIdAdapter or RangeIdAdapter, and
 * obj() handles the element's own object. toJson always writes upcoming before ongoing, while
 * fromJson accepts the two keys in either order.
 */
package app.event

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RangeEventsAdapter : Adapter<RangeEvents> {
  val STATUSES = listOf(
    "upcoming",
    "ongoing"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RangeEvents) {
    writer.name("upcoming")
    val upcomingAdapter = EventIdAdapter.obj()
    writer.beginArray()
    for (item in value.upcoming) {
      upcomingAdapter.toJson(writer, customScalarAdapters, item as Upcoming)
    }
    writer.endArray()
    writer.name("ongoing")
    val ongoingAdapter = RangeIdAdapter.obj()
    writer.beginArray()
    for (item in value.ongoing) {
      ongoingAdapter.toJson(writer, customScalarAdapters, item as Ongoing)
    }
    writer.endArray()
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RangeEvents {
    var upcoming: ArrayList<Upcoming>? = null
    var ongoing: ArrayList<Ongoing>? = null

    while (true) {
      // Branches 0 and 1 follow the order of the names in STATUSES, and any other result ends the
      // loop.
      when (reader.selectName(STATUSES)) {
        0 -> {
          val adapter = EventIdAdapter.obj()
          reader.beginArray()
          val list = ArrayList<Upcoming>()
          while (reader.hasNext()) {
            list.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          upcoming = list
        }
        1 -> {
          val adapter = RangeIdAdapter.obj()
          reader.beginArray()
          val list = ArrayList<Ongoing>()
          while (reader.hasNext()) {
            list.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          ongoing = list
        }
        else -> break
      }
    }

    // Both arrays must be present or the !! throws, but empty arrays give empty lists. For
    // example, {"upcoming":[{"id":"a"}],"ongoing":[]} yields one Upcoming with id "a" and no
    // Ongoing.
    return RangeEvents(
      upcoming!!,
      ongoing!!
    )
  }
}
