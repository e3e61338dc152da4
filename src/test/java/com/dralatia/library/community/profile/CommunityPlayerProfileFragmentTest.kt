/*
 * Has a second account, created and given handicap 12 through StandInClients, follow the app's
 * signed-up user, then turns the community flag on. followBack opens the friends screen, sends a
 * card-click intent for that follower through the view model, and waits for the profile page. It
 * then checks the name, skill and counts, taps Follow and confirms the change both on screen and
 * on the back end. Each lookup uses app.data's waitFor, whose result is null when the value never
 * appears, hence the !! after it.
 */
package com.dralatia.library.community.profile

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.data.StandInApp
import app.data.StandInClients
import app.data.waitFor
import app.friends.OnCardClicked
import app.graphql.Follower2
import app.graphql.FollowMutation
import app.graphql.UserProfileQuery
import com.dralatia.library.R
import com.dralatia.library.community.friends.FriendsFragment
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.SkillRequest
import com.dralatia.library.service.api.user.models.UpdateUserRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats.composeNodes
import stats.onMainScreen
import userapi.UserApi

/**
 * View another player's profile and follow them, from the program's start: Home's community icon
 * opens the friends screen, a follower's row opens their profile (the main graph's
 * action_friends_to_playerProfile) with the view model the app's DI builds, against the stand-in
 * back end.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityPlayerProfileFragmentTest {
    @get:Rule val standIn = StandInApp()

    /**
     * Joins a node's own text with its children's, separated by ", ", for exact matches against
     * labels.
     */
    private fun text(node: SemanticsNode): String =
        (listOf(node) + node.children).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.joinToString()

    @Test
    fun aFollowersProfileShowsTheirNameAndSkillAndIsFollowed() {
        val bob = StandInClients(standIn.server)
        val created = runBlocking { bob.api(UserApi::class.java).createUser(CreateUserRequest("bob@example.com", "secret1", "Bob")).result!! }
        // The token is set only after creation, and the later API and Apollo calls go through this
        // same client.
        bob.token = created.token
        // Handicap 12 is what the profile later shows as "Intermediate (handicap 12)".
        runBlocking { bob.api(UserApi::class.java).updateUser(UpdateUserRequest("bob@example.com", skill = SkillRequest(handicap = 12))) }
        // The app's user is the one being followed, so its id is the follow target.
        val annId = standIn.signUp().id
        runBlocking { bob.apollo().mutation(FollowMutation(annId)).execute() }

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("community_enabled" to true))
        try { onMainScreen { host -> followBack(host, bob, created.user.id, annId) } }
        finally { FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("community_enabled" to false)) }
    }

    private fun followBack(host: NavHostFragment, bob: StandInClients, bobId: String, annId: String) {
        host.requireActivity().findViewById<View>(R.id.community_button).performClick()
        // The as? cast gives null until the friends page is the primary fragment, which keeps
        // waitFor polling.
        val friends = waitFor { host.childFragmentManager.primaryNavigationFragment as? FriendsFragment }!!
        // A follower's row sends this intent (the lazy list's rows do not lay out under Robolectric's
        // legacy graphics, so the screen's own view model takes it).
        val follower = waitFor { friends.viewModel.state.value.followers.singleOrNull() }!!
        // The card click is what navigates to the follower's profile.
        friends.viewModel.onAction(OnCardClicked(follower))

        val page = waitFor { host.childFragmentManager.primaryNavigationFragment as? CommunityPlayerProfileFragment }!!
        val texts = { composeNodes(page.requireView()).map { text(it) } }
        // takeIf turns false into null so polling continues, and ?: false turns a timeout into
        // false for the assertion.
        val shows = { wanted: String -> waitFor { (wanted in texts()).takeIf { it } } ?: false }
        assertEquals(true, shows("Bob"))
        // Subtracting the shown texts leaves only the missing labels. For example, if "Follow"
        // were absent the result would be ["Follow"]. Followers is 0 because no one follows the
        // second account yet, and Following is 1 from its follow.
        assertEquals(emptyList<String>(), listOf("Intermediate (handicap 12)", "Followers: 0", "Following: 1", "Follow", "Back") - texts().toSet())
        // The activity's action bar subtitle carries the viewed player's name.
        assertEquals("Bob", (page.requireActivity() as AppCompatActivity).supportActionBar!!.subtitle)

        // Looks for a clickable node whose text is exactly "Follow".
        composeNodes(page.requireView()).first { text(it) == "Follow" && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // After the follow, the followers count moves from 0 to 1.
        assertEquals(true, shows("Followers: 1"))
        // Exact membership, so this needs a node whose whole text is "Following" and not only
        // "Following: 1".
        assertEquals(true, shows("Following"))
        // The back end's profile must list just the app's account as a follower.
        val followers = runBlocking { bob.apollo().query(UserProfileQuery(bobId)).execute() }.data!!.userProfile!!.followers
        assertEquals(listOf(annId), followers.map { (it as Follower2).id })
    }
}
