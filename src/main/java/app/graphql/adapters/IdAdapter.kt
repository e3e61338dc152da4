package app.graphql.adapters

import app.graphql.MarkViewed
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Maps one marked item, which carries only a required "id".
 */
object IdAdapter : a_2<MarkViewed> {
  val RESPONSE_NAMES = listOf("id")

  override fun j(reader: d_2, customScalarAdapters: i): MarkViewed {
    var id: String? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> id = c_2.a.j(reader, customScalarAdapters)

        else -> break
      }
    }

    // id!! throws NullPointerException when an element has no "id".
    return MarkViewed(
        id = id!!
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: MarkViewed) {
    writer.f0("id")
    c_2.a.n(writer, customScalarAdapters, value.id)
  }
}
