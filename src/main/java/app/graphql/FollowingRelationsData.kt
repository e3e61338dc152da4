/*
 * Query.Data root for GetFollowingRelations, holding nullable followingRelations and printed as
 * Data(...).
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class FollowingRelationsData(val followingRelations: FollowRelations?)
    : Query.Data {

    override fun toString(): String = "Data(followingRelations=$followingRelations)"
}
