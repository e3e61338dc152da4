/*
 * Response data of MarkAssignmentsAsViewedMutation; markViewed is null if the server returns none.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class MarkViewedData(
    val markViewed: List<MarkViewed>?
) : Mutation.Data {
    override fun toString(): String = "Data(markViewed=$markViewed)"
}
