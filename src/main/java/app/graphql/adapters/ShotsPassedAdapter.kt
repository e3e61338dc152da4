package app.graphql.adapters

import app.graphql.CompletionCriterion2
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object ShotsPassedAdapter : a_2<CompletionCriterion2> {
  /**
   * Index 0 is shotsPassed and index 1 is consecutiveShotsPassed in j's branches.
   */
  val RESPONSE_NAMES = listOf("shotsPassed",
      "consecutiveShotsPassed")

  override fun j(reader: d_2, customScalarAdapters: i): CompletionCriterion2 {
    var shotsPassed: Int? = null
    var consecutiveShotsPassed: Int? = null
    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> shotsPassed = c_2.i.j(reader, customScalarAdapters)
        1 -> consecutiveShotsPassed = c_2.i.j(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both counts are optional. A missing key leaves null, never zero, so an absent count stays
    // distinct from 0.
    return CompletionCriterion2(
      shotsPassed = shotsPassed,
      consecutiveShotsPassed = consecutiveShotsPassed
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: CompletionCriterion2) {
    writer.f0("shotsPassed")
    c_2.i.n(writer, customScalarAdapters, value.shotsPassed)
    writer.f0("consecutiveShotsPassed")
    c_2.i.n(writer, customScalarAdapters, value.consecutiveShotsPassed)
  }
}
