/*
 * Turns one range object into RangeByExternalId by reading its __typename and then parsing the
 * whole object again as a RangeFragment. The JSON fields are therefore read twice: once for the
 * type name, then by RangeFragmentAdapter after a rewind. Writing reverses this, putting
 * __typename first and then the fragment's fields into the same object.
 */
package app.graphql.adapters

import app.event.RangeFragment
import app.event.RangeFragmentAdapter
import app.graphql.RangeByExternalId
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeByExternalIdItemAdapter : Adapter<RangeByExternalId> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RangeByExternalId {
    var __typename: String? = null
    var rangeFragment: RangeFragment? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Rewinding works only on the buffered reader that RangeByExternalIdAdapter creates with
    // obj(true).
    reader.rewind()
    rangeFragment = RangeFragmentAdapter.fromJson(reader, customScalarAdapters)

    // Throws NullPointerException when the object had no __typename.
    return RangeByExternalId(
        typename = __typename!!,
        rangeFragment = rangeFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RangeByExternalId) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    RangeFragmentAdapter.RESPONSE_NAMES
    RangeFragmentAdapter.toJson(writer, customScalarAdapters, value.rangeFragment)

  }
}
