/*
 * Mutation.Data root holding a nullable deleteAccount result, printed by toString as Data(...).
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class DeleteAccountData(val deleteAccount: DeleteAccountResult?)
    : Mutation.Data {

    override fun toString(): String = "Data(deleteAccount=$deleteAccount)"
}
