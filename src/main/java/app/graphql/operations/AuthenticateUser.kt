/*
 * Holds the token field returned by the authenticateUser mutation.
 */
package app.graphql.operations

data class AuthenticateUser (

  val token : String

)
