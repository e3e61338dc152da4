package app.graphql.adapters

import app.event.RangeFragment
import app.event.RangeFragmentAdapter
import app.graphql.RangeByExternalId
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Maps one range object: the loop reads "__typename", and RangeFragmentAdapter reads the remaining
 * fields.
 */
object RangeByExternalIdItemAdapter : a_2<RangeByExternalId> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun j(reader: d_2, customScalarAdapters: i): RangeByExternalId {
    var __typename: String? = null
    var rangeFragment: RangeFragment? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        // Branch 0 matches the first and only entry of RESPONSE_NAMES; any other result ends the
        // loop.
        0 -> __typename = c_2.a.j(reader, customScalarAdapters)

        else -> break
      }
    }

    // The fragment is read from the same reader after the loop and after W, so keep this order.
    reader.W()
    rangeFragment = RangeFragmentAdapter.fromJson(reader, customScalarAdapters)

    // __typename!! throws NullPointerException when the input had no "__typename".
    return RangeByExternalId(
        typename = __typename!!,
        rangeFragment = rangeFragment
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: RangeByExternalId) {
    writer.f0("__typename")
    c_2.a.n(writer, customScalarAdapters, value.typename)

    RangeFragmentAdapter.RESPONSE_NAMES
    RangeFragmentAdapter.toJson(writer, customScalarAdapters, value.rangeFragment)

  }
}
