package app.graphql.adapters

import app.graphql.DeleteAccountData
import app.graphql.DeleteAccountResult
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object DeleteAccountMutationAdapter : a_2<DeleteAccountData> {
  val RESPONSE_NAMES = listOf("deleteAccount")

  override fun j(reader: d_2, customScalarAdapters: i): DeleteAccountData {
    var deleteAccount: DeleteAccountResult? = null
    // If the key repeats, the last value read wins. If it never appears, deleteAccount stays null.
    while (reader.V(RESPONSE_NAMES) == 0) {
      deleteAccount = c_2.a(c_2.b(DeletedResultAdapter,
          false)).j(reader, customScalarAdapters)
    }
    // No !! here, so a null deleteAccount is passed on to DeleteAccountData as null.
    return DeleteAccountData(
      deleteAccount = deleteAccount
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: DeleteAccountData) {
    writer.f0("deleteAccount")
    c_2.a(c_2.b(DeletedResultAdapter, false)).n(writer, customScalarAdapters,
        value.deleteAccount)
  }
}
