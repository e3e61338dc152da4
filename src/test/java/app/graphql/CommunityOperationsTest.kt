/*
 * Exercises the community GraphQL operations end to end: each test signs players up over the REST
 * user API, then sends FollowMutation, GetFollowingRelationsQuery and UserProfileQuery through an
 * Apollo client that carries the acting player's bearer token. The server is created with each
 * test instance and stopped after each test, so accounts from one test are not seen by another.
 * Follow behaves as a toggle on the server, which the first test shows by sending it twice.
 */
package app.graphql

import com.apollographql.apollo3.ApolloClient
import com.dralatia.library.service.api.user.models.CreateUserRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.StandInServer
import userapi.UserApi

/**
 * The community's GraphQL operations (follow, GetFollowingRelations, UserProfile) through their
 * own documents and response adapters, against the stand-in back end.
 */
class CommunityOperationsTest {
    /**
     * Started at construction; JUnit builds a new instance for every test, so each test gets its
     * own server.
     */
    private val server = StandInServer().start()

    @After
    fun stop() = server.stop()

    /** Signs a player up over REST and gives their id and an Apollo client on their session. */
    private fun player(email: String, name: String): Pair<String, ApolloClient> = runBlocking {
        // The REST client is rooted at the auth-proxy path and the GraphQL client below at
        // api/appsbff/graphql on the same base URL, so sign-up and GraphQL calls reach one back
        // end.
        val users = Retrofit.Builder().baseUrl(server.baseUrl + "auth-proxy/").client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create()).build().create(UserApi::class.java)
        // The `!!` makes a failed sign-up throw here instead of surfacing later as a confusing
        // assertion.
        val session = users.createUser(CreateUserRequest(email, "secret1", name)).result!!
        session.user.id to ApolloClient.Builder().serverUrl(server.baseUrl + "api/appsbff/graphql")
            .addHttpHeader("Authorization", "Bearer ${session.token}").build()
    }

    @Test
    fun followingAPlayerListsThemBothWaysAndASecondTapUnfollows() = runBlocking {
        val (annId, ann) = player("ann@example.com", "Ann")
        val (bobId, _) = player("bob@example.com", "Bob")

        // The mutation returns the resulting follow state, which is true on the first call and
        // false when the same call is repeated further down.
        assertEquals(true, ann.mutation(FollowMutation(bobId)).execute().data!!.follow!!.followed)
        val relations = ann.query(GetFollowingRelationsQuery()).execute().data!!.followingRelations!!
        // Each entry is cast to the generated Following type, so a different response shape fails
        // with a ClassCastException rather than a wrong name.
        assertEquals(listOf("Bob"), relations.following.map { (it as Following).profileName })
        assertTrue(relations.followers.isEmpty())

        val bob = ann.query(UserProfileQuery(bobId)).execute().data!!.userProfile!!
        assertEquals("Bob", bob.profile.profileName)
        assertEquals(listOf(annId), bob.followers.map { (it as Follower2).id })

        assertEquals(false, ann.mutation(FollowMutation(bobId)).execute().data!!.follow!!.followed)
        assertTrue(ann.query(UserProfileQuery(bobId)).execute().data!!.userProfile!!.followers.isEmpty())
    }

    @Test
    fun followingAnUnknownPlayerOrAnUnknownProfileGivesNothing() = runBlocking {
        val (_, ann) = player("ann@example.com", "Ann")
        val follow = ann.mutation(FollowMutation("nobody")).execute()
        // An unknown follow target comes back as null data with exactly one GraphQL error, while
        // an unknown profile comes back as a null field inside non-null data.
        assertNull(follow.data)
        assertEquals("UserNotFound", follow.errors!!.single().message)
        assertNull(ann.query(UserProfileQuery("nobody")).execute().data!!.userProfile)
    }
}
