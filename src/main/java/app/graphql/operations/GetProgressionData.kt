package app.graphql.operations

import m4.r_2

data class GetProgressionData (

  val progression : Progression

) : r_2 {

  /**
   * Prints the wrapper as "Data(...)" rather than the class name.
   */
  override fun toString(): String = "Data(progression=$progression)"
}
