/*
 * Converts the response object holding "assignments" to and from AssignmentsData. fromJson picks
 * out that one field by name and passes the array to EventAdapter2, wrapped with obj, list and
 * nullable, so each element is decoded as a nested object. toJson writes the same field back
 * through the same chain.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.Assignment
import app.graphql.AssignmentsData

object AssignmentsAdapter : Adapter<AssignmentsData> {

  /**
   * Position in this list is the index selectName returns, so "assignments" maps to branch 0
   * below.
   */
  val RESPONSE_NAMES = listOf<String>(
    "assignments",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AssignmentsData {
    var _assignments: List<Assignment>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If the field is absent, _assignments stays null, and nullable accepts a JSON null, so
        // AssignmentsData may carry a null list.
        0 -> _assignments = EventAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters) as List<Assignment>?

        else -> break
      }
    }

    return AssignmentsData(
      assignments = _assignments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AssignmentsData,
  ) {
    // There is no beginObject here, so the caller must already have opened the enclosing object.
    writer.name("assignments")
    EventAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.assignments as List<Assignment>?)
  }
}
