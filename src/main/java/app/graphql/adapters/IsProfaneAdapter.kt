package app.graphql.adapters

import app.graphql.IsProfaneData
import app.graphql.ProfanityResult
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Reads and writes the top-level object whose single field, "isProfane", holds a nested
 * ProfanityResult.
 */
object IsProfaneAdapter : a_2<IsProfaneData> {
  val RESPONSE_NAMES = listOf("isProfane")

  override fun j(reader: d_2, customScalarAdapters: i): IsProfaneData {
    // Stays null when "isProfane" is absent at this level.
    var isProfane: ProfanityResult? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> isProfane = c_2.a(c_2.b(IsProfaneValueAdapter, false)).j(reader, customScalarAdapters)

        else -> break
      }
    }

    return IsProfaneData(
      isProfane = isProfane
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: IsProfaneData) {
    writer.f0("isProfane")
    c_2.a(c_2.b(IsProfaneValueAdapter, false)).n(writer, customScalarAdapters, value.isProfane)
  }
}
