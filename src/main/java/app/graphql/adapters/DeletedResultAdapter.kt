package app.graphql.adapters

import app.graphql.DeleteAccountResult
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object DeletedResultAdapter : a_2<DeleteAccountResult> {
  val RESPONSE_NAMES = listOf("deleted")

  override fun j(reader: d_2, customScalarAdapters: i): DeleteAccountResult {
    var deleted: Boolean? = null
    // A repeated "deleted" key overwrites the earlier value.
    while (reader.V(RESPONSE_NAMES) == 0) {
      deleted = c_2.e.j(reader, customScalarAdapters)
    }
    // deleted is required, and the !! throws if the key never appeared.
    return DeleteAccountResult(
      deleted = deleted!!
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: DeleteAccountResult) {
    writer.f0("deleted")
    c_2.e.n(writer, customScalarAdapters, value.deleted)
  }
}
