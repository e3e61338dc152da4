/*
 * Converts Definition to and from an object whose "steps" field is a JSON array. ShotGoalAdapter,
 * wrapped with obj, decodes and encodes each element. The array is walked by hand between
 * beginArray and endArray rather than through the list helper.
 */
package app.graphql.adapters

import app.graphql.Definition
import app.graphql.ShotGoalAdapterResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object StepsAdapter : Adapter<Definition> {

  val RESPONSE_NAMES = listOf<String>(
    "steps",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Definition {
    var _steps: List<ShotGoalAdapterResult>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          val adapter = ShotGoalAdapter.obj()
          // The array must be opened before hasNext is called. hasNext turns false at the closing
          // bracket, so an empty array yields an empty list.
          reader.beginArray()
          val list = ArrayList<ShotGoalAdapterResult>()
          while (reader.hasNext()) {
            list.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          _steps = list
        }

        else -> break
      }
    }

    // A missing "steps" makes !! throw NullPointerException. Otherwise the list is copied into a
    // fresh ArrayList for Definition.
    return Definition(
      ArrayList(_steps!!)
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Definition,
  ) {
    writer.name("steps")
    val adapter = ShotGoalAdapter.obj()
    // Elements are written in the order value.steps iterates them, each as a nested object inside
    // the array.
    writer.beginArray()
    for (item in value.steps) {
      adapter.toJson(writer, customScalarAdapters, item as ShotGoalAdapterResult)
    }
    writer.endArray()

  }
}
