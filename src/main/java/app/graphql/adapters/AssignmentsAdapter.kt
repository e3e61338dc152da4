package app.graphql.adapters

import Y1.f_2
import app.graphql.Assignment
import app.graphql.AssignmentsData
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object AssignmentsAdapter : a_2<AssignmentsData> {

  /**
   * Each name's position here is the branch index in j, so "assignments" is handled by branch 0.
   * Reordering this list changes which branch reads it.
   */
  val RESPONSE_NAMES = listOf<String>(
    "assignments",
  )

  override fun j(reader: d_2, customScalarAdapters: i):
      AssignmentsData {
    var _assignments: List<Assignment>? = null

    while(true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> _assignments = c_2.a(
          f_2(16, c_2.b(CourseSource,
        false))
        ).j(reader, customScalarAdapters) as List<Assignment>?

        else -> break
      }
    }

    // _assignments stays null when branch 0 never ran. Nothing here rejects that.
    return AssignmentsData(
      assignments = _assignments
    )
  }

  override fun n(
    writer: e_2,
    customScalarAdapters: i,
    value: AssignmentsData,
  ) {
    writer.f0("assignments")
    c_2.a(
      f_2(16, c_2.b(CourseSource,
    false))
    ).n(writer, customScalarAdapters, value.assignments)
  }
}
