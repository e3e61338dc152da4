package app.event

import m4.a_2
import m4.c_2
import m4.i
import q4.d_2

object RangeIdAdapter : a_2<Ongoing> {
  val RESPONSE_NAMES = listOf(
    "id"
  )

  override fun n(writer: q4.e_2, customScalarAdapters: i, value: Ongoing) {
    writer.f0("id")
    c_2.a.n(writer, customScalarAdapters, value.id)
  }

  /**
   * V returning anything other than 0 ends the loop. A response without "id" throws at id!!.
   */
  override fun j(reader: d_2, customScalarAdapters: i): Ongoing {
    var id: String? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> id = c_2.a.j(reader, customScalarAdapters)
        else -> break
      }
    }

    return Ongoing(
      id = id!!
    )
  }
}
