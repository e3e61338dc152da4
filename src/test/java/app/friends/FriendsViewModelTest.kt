package app.friends

import app.data.StandInApp
import app.data.waitFor
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.di.ServiceModule
import app.di.SwitchingProvider
import app.follow.FollowState
import app.follow.Follower
import com.dralatia.library.service.api.user.models.CreateUserRequest
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import com.apollographql.apollo3.ApolloClient
import app.graphql.FollowMutation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import userapi.UserApi

/**
 * Follow a player: the friends screen's view model, as the app's DI builds it (its GraphQL client
 * at base_url with the signed-in player's token), against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class FriendsViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    private val services = standIn.services

    /** Signs a player up, not signed in on this device; gives their id and a GraphQL client on their session. */
    private fun otherPlayer(email: String, name: String): Pair<String, ApolloClient> = runBlocking {
        // The token is not written to preferences, so this player is not the one signed in on the
        // device.
        val session = services.userApi(UserApi::class.java, "auth-proxy/").createUser(CreateUserRequest(email, "secret1", name)).result!!
        // The Bearer header carries this player's token, so mutations sent with this client run as
        // them.
        session.user.id to ApolloClient.Builder().serverUrl(server.baseUrl + "api/appsbff/graphql")
            .addHttpHeader("Authorization", "Bearer ${session.token}").build()
    }

    private fun open(): Pair<FriendsViewModel, List<FriendsEffect>> {
        val viewModel = SwitchingProvider<FriendsViewModel>(services, null, 11).get()
        val effects = mutableListOf<FriendsEffect>()
        // Effects are collected in order so tests can wait on the first one.
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        return viewModel to effects
    }

    @Test
    fun followingAPlayerFromTheFollowersListAndUnfollowingThem() {
        // Bob exists first; Ann then signs up through the repository and becomes the signed-in
        // player.
        val (bobId, _) = otherPlayer("bob@example.com", "Bob")
        runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        val (viewModel, effects) = open()
        // Ann starts with nobody followed and no followers.
        assertEquals(FollowState(), viewModel.state.value)

        // Follow on a Bob not yet followed follows him; the following list then holds him marked
        // as followed.
        viewModel.onAction(OnFollowClicked(Follower(bobId, "Bob", false)))
        val bob = Follower(bobId, "Bob", true)
        assertEquals(FollowState(following = listOf(bob)), waitFor { viewModel.state.value.takeIf { it.following.isNotEmpty() } })

        // A card tap emits OpenProfile for the same follower.
        viewModel.onAction(OnCardClicked(bob))
        assertEquals(OpenProfile(bob), waitFor { effects.firstOrNull() })

        // Follow on an already followed Bob unfollows him, bringing the state back to empty.
        viewModel.onAction(OnFollowClicked(bob))
        assertEquals(FollowState(), waitFor { viewModel.state.value.takeIf { it.following.isEmpty() } })
    }

    /**
     * A follower shows as followed once followed back; the player's own id cannot be followed, and
     * the lists stay as they were.
     */
    @Test
    fun aFollowerIsFollowedBackAndOneselfCannotBeFollowed() {
        val (bobId, bob) = otherPlayer("bob@example.com", "Bob")
        val annId = runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }.id
        // Bob follows Ann through his own client, so Ann has a follower before her view model
        // loads.
        runBlocking { bob.mutation(FollowMutation(annId)).execute() }
        val (viewModel, _) = open()
        assertEquals(FollowState(followers = listOf(Follower(bobId, "Bob", false))),
            waitFor { viewModel.state.value.takeIf { it.followers.isNotEmpty() } })

        // Following Bob back marks him as followed in both lists.
        viewModel.onAction(OnFollowClicked(Follower(bobId, "Bob", false)))
        val followed = FollowState(followers = listOf(Follower(bobId, "Bob", true)), following = listOf(Follower(bobId, "Bob", true)))
        assertEquals(followed, waitFor { viewModel.state.value.takeIf { it.following.isNotEmpty() } })

        // Ann's own id is sent; the state must not change.
        viewModel.onAction(OnFollowClicked(Follower(annId, "Ann", false)))
        viewModel.onAction(OnCardClicked(Follower(bobId, "Bob", true)))
        // waitFor never gets a value here, so it keeps waiting until it gives up, which gives both
        // actions time to take effect.
        waitFor { null }
        assertEquals(followed, viewModel.state.value)
    }
}
