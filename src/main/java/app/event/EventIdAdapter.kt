package app.event

import m4.a_2
import m4.c_2
import m4.i
import q4.d_2

object EventIdAdapter : a_2<Upcoming> {
  val RESPONSE_NAMES = listOf(
    "id"
  )

  override fun n(writer: q4.e_2, customScalarAdapters: i, value: Upcoming) {
    writer.f0("id")
    c_2.a.n(writer, customScalarAdapters, value.id)
  }

  /**
   * This follows the same pattern as RangeIdAdapter but yields Upcoming. A response without "id"
   * throws at id!!.
   */
  override fun j(reader: d_2, customScalarAdapters: i): Upcoming {
    var id: String? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> id = c_2.a.j(reader, customScalarAdapters)
        else -> break
      }
    }

    return Upcoming(
      id = id!!
    )
  }
}
