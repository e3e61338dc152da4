/*
 * Response data of FollowMutation; follow is null when the server returns none.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class FollowData(
    val follow: FollowResult?
) : Mutation.Data {
    override fun toString(): String = "Data(follow=$follow)"
}
