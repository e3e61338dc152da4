/*
 * Converts the deleteAccount mutation's response data between JSON and DeleteAccountData. The
 * nested result object is handed to DeletedResultAdapter, wrapped by obj() to supply the object
 * braces and by nullable() so a JSON null becomes a null result.
 */
package app.graphql.adapters

import app.graphql.DeleteAccountData
import app.graphql.DeleteAccountResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DeleteAccountMutationAdapter : Adapter<DeleteAccountData> {
  val RESPONSE_NAMES = listOf("deleteAccount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountData {
    var deleteAccount: DeleteAccountResult? = null
    // selectName returns 0 while the next field is deleteAccount and -1 once no known field
    // remains. If the field is absent, deleteAccount stays null; if it repeats, the last value
    // read wins.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      deleteAccount = DeletedResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
    }
    return DeleteAccountData(
      deleteAccount = deleteAccount
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteAccountData) {
    writer.name("deleteAccount")
    DeletedResultAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.deleteAccount)
  }
}
