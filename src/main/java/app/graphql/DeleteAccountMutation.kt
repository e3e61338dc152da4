/*
 * Describes the DeleteAccount mutation for the Apollo client. The instance carries an optional
 * reason, and serializeVariables writes it into the request variables.
 * DeleteAccountMutationAdapter turns the response into DeleteAccountData. The companion constants
 * supply the query text, operation name and identifier string that document(), name() and id()
 * return.
 */
package app.graphql

import app.graphql.adapters.DeleteAccountMutationAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

data class DeleteAccountMutation(
    val reason: Optional<String?>
) : Mutation<DeleteAccountData> {

    override fun adapter(): ObjectAdapter<DeleteAccountData> = DeleteAccountMutationAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The optional reason is only written when it is present
        if (reason is Optional.Present) {
            writer.name("reason")
            // For Optional.Present("moved") this writes "reason": "moved". For
            // Optional.Present(null) the nullable adapter writes "reason": null, while
            // Optional.Absent leaves the key out entirely.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, reason)
        }
    }

    /**
     * Returns the fixed identifier string rather than the query text, which document() supplies.
     */
    override fun id(): String = OPERATION_DOCUMENT

    override fun document(): String = OPERATION_DEFINITION

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = OPERATION_NAME

    companion object {
        const val OPERATION_DEFINITION: String = "mutation DeleteAccount(\$reason: String) { deleteAccount(reason: \$reason) { deleted } }"

        val OPERATION_DOCUMENT: String
            get() = "24c928819a823e170cef8362d997088363aaf178371309258a2773bb25a0705b"

        const val OPERATION_NAME: String = "DeleteAccount"
    }
}
