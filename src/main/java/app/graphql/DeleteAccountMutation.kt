package app.graphql

import app.graphql.adapters.DeleteAccountMutationAdapter
import app.ui7.B3_2
import m4.c_2
import m4.i
import m4.p_2
import m4.u_2
import q4.e_2

data class DeleteAccountMutation(
    val reason: B3_2<String?>
) : p_2<DeleteAccountData> {

    override fun a(): B7.c_2<DeleteAccountData> = c_2.b(DeleteAccountMutationAdapter, false)

    override fun b(writer: e_2, customScalarAdapters: i) {
        // The optional reason is only written when it is present
        if (reason is u_2) {
            writer.f0("reason")
            c_2.c(c_2.g).G(writer, customScalarAdapters, reason)
        }
    }

    override fun c(): String = OPERATION_DOCUMENT

    override fun d(): String = OPERATION_DEFINITION

    override fun name(): String = OPERATION_NAME

    companion object {
        /**
         * $reason is a nullable String, so the mutation is valid without it. Only deleted is
         * selected from the result.
         */
        const val OPERATION_DEFINITION: String = "mutation DeleteAccount(\$reason: String) { deleteAccount(reason: \$reason) { deleted } }"

        /**
         * c() returns this value, while the query text itself is returned by d() from
         * OPERATION_DEFINITION.
         */
        val OPERATION_DOCUMENT: String
            get() = "24c928819a823e170cef8362d997088363aaf178371309258a2773bb25a0705b"

        const val OPERATION_NAME: String = "DeleteAccount"
    }
}
