package app.community

import app.common.toPlayerProfile
import app.graphql.Follower2
import app.graphql.Following2
import app.graphql.UserProfileQuery
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Players' profiles over the back end's GraphQL API (UserProfile): each fetched profile is kept by
 * the player's id in [profiles], which the pages watch.
 */
class ProfileSource(private val apollo: ApolloClient) {

    private val fetched = MutableStateFlow<Map<String, CommunityProfile>>(emptyMap())

    val profiles: StateFlow<Map<String, CommunityProfile>> get() = fetched

    /** Fetches the player's profile and keeps it; a failed call (or an unknown player) is a failure. */
    suspend fun fetchResponseData(userId: String): Result<CommunityProfile> = runCatching {
        val user = apollo.query(UserProfileQuery(userId)).execute().dataOrFail().userProfile
            ?: throw NoSuchElementException("No player $userId")
        CommunityProfile(
            user.profile.id,
            user.profile.profileName,
            user.profile.skill?.let { toPlayerProfile(it.skillFragment) },
            ArrayList(user.followers.map { (it as Follower2).let { f -> Friend(f.profileName, f.id) } }),
            ArrayList(user.following.map { (it as Following2).let { f -> Friend(f.profileName, f.id) } }),
        )
    }.onSuccess { profile -> fetched.update { it + (userId to profile) } }
}
