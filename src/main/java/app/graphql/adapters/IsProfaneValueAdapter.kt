package app.graphql.adapters

import app.graphql.ProfanityResult
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Reads the inner "isProfane" flag, a Boolean, into ProfanityResult.
 */
object IsProfaneValueAdapter : a_2<ProfanityResult> {
  val RESPONSE_NAMES = listOf("isProfane")

  override fun j(reader: d_2, customScalarAdapters: i): ProfanityResult {
    var isProfane: Boolean? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> isProfane = c_2.e.j(reader, customScalarAdapters)

        else -> break
      }
    }

    // isProfane!! throws NullPointerException when the flag is missing, so the flag is required.
    return ProfanityResult(
        isProfane = isProfane!!
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: ProfanityResult) {
    writer.f0("isProfane")
    c_2.e.n(writer, customScalarAdapters, value.isProfane)
  }
}
