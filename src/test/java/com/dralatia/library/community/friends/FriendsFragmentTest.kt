package com.dralatia.library.community.friends

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import app.data.StandInApp
import app.friends.OnFollowClicked
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.ServiceModule
import app.graphql.Follower2
import app.graphql.FollowMutation
import app.graphql.UserProfileQuery
import com.apollographql.apollo3.ApolloClient
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.CreateUserRequest
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stats.composeNodes
import stats.onMainScreen
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import userapi.UserApi

/**
 * See who follows me and follow a player, from the program's start: a signed-in user's launch opens
 * Home, whose community icon opens the friends screen with the view model the app's DI builds,
 * against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class FriendsFragmentTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    private val services = standIn.services

    /**
     * Polls the main looper up to 300 times with 10 ms sleeps, about 3 s in all. It returns
     * quietly on timeout, so each wait is followed by its own assertion.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(10)
        }
    }

    /**
     * Joins a node's own text with its children's text, separated by ", ". For example, a node "A"
     * with a child "B" gives "A, B". Only a node whose combined text is exactly the label will
     * match an equality check.
     */
    private fun text(node: SemanticsNode): String =
        (listOf(node) + node.children).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.joinToString()

    @Test
    fun theFollowersTabShowsAFollowerWhoIsThenFollowedBack() {
        // The created session supplies both the token and the user id used below.
        val session = runBlocking {
            services.userApi(UserApi::class.java, "auth-proxy/").createUser(CreateUserRequest("bob@example.com", "secret1", "Bob")).result!!
        }
        // This client sends the first account's bearer token, so the follow mutation and the final
        // profile query run as that account.
        val bob = ApolloClient.Builder().serverUrl(server.baseUrl + "api/appsbff/graphql")
            .addHttpHeader("Authorization", "Bearer ${session.token}").build()
        // The second account is created through the app's repository, and its id is the follow
        // target.
        val annId = runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }.id
        // Following happens before the screen opens, so the followers tab should start at 1.
        runBlocking { bob.mutation(FollowMutation(annId)).execute() }

        // The community is behind its feature flag (Remote Config), on here as the app reads it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("community_enabled" to true))
        // The finally block turns the flag off even when an assertion fails, so later tests start
        // with it off.
        try { onMainScreen { host -> followBack(host, bob, session.user.id, annId) } }
        finally { FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("community_enabled" to false)) }
    }

    @Test
    fun withTheFlagOffHomeOffersNoCommunity() {
        // Here the flag is left at its default, which the other test's finally resets to off.
        runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        onMainScreen { host ->
            val community = host.requireActivity().findViewById<View>(R.id.community_button)
            // Visibility may change after launch. waitFor does not fail on timeout, so the
            // assertion below does the checking.
            waitFor { community.visibility == View.GONE }
            assertEquals(View.GONE, community.visibility)
        }
    }

    private fun followBack(host: NavHostFragment, bob: ApolloClient, bobId: String, annId: String) {
        val community = host.requireActivity().findViewById<View>(R.id.community_button)
        // With the flag on, the community button must be shown before it is clicked.
        assertEquals(View.VISIBLE, community.visibility)
        community.performClick()
        // Both lambdas rebuild the Compose node list on each call, so every wait sees the current
        // tree.
        val nodes = { composeNodes(host.requireView()) }
        val texts = { nodes().map { text(it) } }
        // The following count starts at 0 because the app's account follows nobody yet.
        waitFor { "PLAYERS YOU ARE FOLLOWING - 0" in texts() }
        assertEquals(true, "PLAYERS YOU ARE FOLLOWING - 0" in texts())

        // Matches a node whose combined text equals the tab's name and that can be clicked.
        val tab = { name: String -> nodes().first { text(it) == name && it.config.contains(SemanticsActions.OnClick) } }
        tab("Followers").config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { "PLAYERS WHO FOLLOW YOU - 1" in texts() }
        assertEquals(true, "PLAYERS WHO FOLLOW YOU - 1" in texts())

        // The follower's row button sends this intent (the lazy list's rows do not lay out under
        // Robolectric's legacy graphics, so the screen's own view model takes it).
        val screen = host.childFragmentManager.primaryNavigationFragment as FriendsFragment
        // single() fails unless exactly one follower is in the view model's state.
        screen.viewModel.onAction(OnFollowClicked(screen.viewModel.state.value.followers.single()))
        tab("Following").config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { "PLAYERS YOU ARE FOLLOWING - 1" in texts() }
        assertEquals(true, "PLAYERS YOU ARE FOLLOWING - 1" in texts())
        // The back end confirms the follow-back: the first account's followers must be just the
        // app's account.
        val followers = runBlocking { bob.query(UserProfileQuery(bobId)).execute() }.data!!.userProfile!!.followers
        assertEquals(listOf(annId), followers.map { (it as Follower2).id })
    }
}
