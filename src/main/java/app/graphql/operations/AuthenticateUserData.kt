package app.graphql.operations

import m4.r_2

data class AuthenticateUserData (

  val authenticateUser : AuthenticateUser

) : r_2 {

  /**
   * Prints the wrapper as "Data(...)" rather than the class name.
   */
  override fun toString(): String = "Data(authenticateUser=$authenticateUser)"
}
