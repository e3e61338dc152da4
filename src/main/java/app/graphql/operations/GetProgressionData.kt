/*
 * Typed result of the GetProgression query, holding its progression object.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.Query

data class GetProgressionData (

  val progression : Progression

) : Query.Data {

  override fun toString(): String = "Data(progression=$progression)"
}
