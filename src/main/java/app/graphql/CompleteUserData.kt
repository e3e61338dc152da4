/*
 * Mutation.Data root for CompleteUser; completeUser is nullable, and toString prints it as
 * Data(...).
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class CompleteUserData(val completeUser: CompleteUser?) : Mutation.Data {

    override fun toString(): String = "Data(completeUser=$completeUser)"
}
