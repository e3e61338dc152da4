package app.graphql.adapters

import app.graphql.RangeByExternalId
import app.graphql.RangeByExternalIdData
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Reads and writes the top-level object that has one field, "rangeByExternalId".
 */
object RangeByExternalIdAdapter : a_2<RangeByExternalIdData> {
  val RESPONSE_NAMES = listOf("rangeByExternalId")

  override fun j(reader: d_2, customScalarAdapters: i): RangeByExternalIdData {
    // Stays null when the input has no "rangeByExternalId" field, because only branch 0 assigns
    // it.
    var rangeByExternalId: RangeByExternalId? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> rangeByExternalId = c_2.a(c_2.b(RangeByExternalIdItemAdapter, true)).j(reader, customScalarAdapters)

        else -> break
      }
    }

    return RangeByExternalIdData(
      rangeByExternalId = rangeByExternalId
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: RangeByExternalIdData) {
    writer.f0("rangeByExternalId")
    c_2.a(c_2.b(RangeByExternalIdItemAdapter, true)).n(writer, customScalarAdapters, value.rangeByExternalId)
  }
}
