package app.community

import app.graphql.Follower
import app.graphql.FollowMutation
import app.graphql.Following
import app.graphql.GetFollowingRelationsQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The community over the back end's GraphQL API: the signed-in player's followers and followed
 * players, and following or unfollowing a player (the back end's follow toggles the relation).
 * A GraphQL error, or no data, fails the call with the error's message.
 */
class CommunityRepository(private val apollo: ApolloClient) {

    /** The players' profiles (UserProfile) fetched so far. */
    val dataSource = ProfileSource(apollo)

    /** The player's profile, each time it is fetched ([ProfileSource.fetchResponseData]). */
    fun observeProgress(userId: String): Flow<CommunityProfile> = dataSource.profiles.mapNotNull { it[userId] }

    /** Whether the signed-in player follows the player, from the follow lists. */
    suspend fun checkFieldInUse(userId: String): Result<Boolean> =
        runCatching { fetch().following.any { (it as Friend).userId == userId } }

    /** [update] as a result: a failed call is a failure, not a throw. */
    suspend fun follow(userId: String): Result<Boolean> = runCatching { update(userId) }

    /** Who follows the signed-in player, and whom they follow. */
    suspend fun fetch(): FriendList {
        val relations = apollo.query(GetFollowingRelationsQuery()).execute().dataOrFail().followingRelations
            ?: return FriendList(ArrayList<Friend>(), ArrayList<Friend>())
        return FriendList(
            ArrayList(relations.followers.map { (it as Follower).let { f -> Friend(f.profileName, f.id) } }),
            ArrayList(relations.following.map { (it as Following).let { f -> Friend(f.profileName, f.id) } })
        )
    }

    /** Follows the player, or unfollows them if followed; true when the player is now followed. */
    suspend fun update(userId: String): Boolean =
        apollo.mutation(FollowMutation(userId)).execute().dataOrFail().follow?.followed ?: false

}

internal fun <D : Operation.Data> ApolloResponse<D>.dataOrFail(): D =
    data ?: throw IllegalStateException(errors?.firstOrNull()?.message ?: "No data")
