/*
 * Mutation result holding the optional verifyEmail payload, printed under a Data label.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class VerifyEmailData(
    val verifyEmail: VerifyEmailResult?,
) : Mutation.Data {
    override fun toString(): String = "Data(verifyEmail=$verifyEmail)"
}
