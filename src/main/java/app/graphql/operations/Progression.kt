/*
 * Progression fields selected by GetProgression; userState may be null.
 */
package app.graphql.operations

data class Progression (

  val id : Any,

  val title : String,

  val userState : UserState?

)
