/*
 * Reads and writes the single deleted boolean of a delete-account result; the surrounding object
 * braces come from the obj() wrapper applied by the caller.
 */
package app.graphql.adapters

import app.graphql.DeleteAccountResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeletedResultAdapter : Adapter<DeleteAccountResult> {
  val RESPONSE_NAMES = listOf("deleted")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountResult {
    var deleted: Boolean? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
    }
    // A response without a deleted field leaves the local null, so the !! throws a
    // NullPointerException instead of building a result.
    return DeleteAccountResult(
      deleted!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteAccountResult) {
    writer.name("deleted")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
  }
}
