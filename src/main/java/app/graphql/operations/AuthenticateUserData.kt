/*
 * Typed result of the AuthenticateUser mutation, wrapping its single authenticateUser object.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.Mutation

data class AuthenticateUserData (

  val authenticateUser : AuthenticateUser

) : Mutation.Data {

  override fun toString(): String = "Data(authenticateUser=$authenticateUser)"
}
