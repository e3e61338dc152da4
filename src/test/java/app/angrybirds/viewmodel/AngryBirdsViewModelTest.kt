package app.angrybirds.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.data.StandInApp
import app.data.waitFor
import app.di.ComponentHolder
import app.di.ServiceModule
import app.di.SwitchingProvider
import app.di.ViewModelComponentImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules under a player's profile page (its job: CommunityPlayerProfileFragmentTest): its view
 * model as the app's DI builds it for the page's navigation argument, against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class AngryBirdsViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val services: ServiceModule = standIn.services

    private fun open(args: Map<String, Any?>): AngryBirdsViewModel =
        SwitchingProvider<AngryBirdsViewModel>(services, ViewModelComponentImpl(services, ComponentHolder(services), SavedStateHandle(args)), 91).get()

    /** With the community off (the flag's default) the profile still shows, with no follow state to offer a button. */
    @Test
    fun withTheCommunityOffTheProfileShowsWithoutFollowing() {
        val ann = standIn.signUp()
        val viewModel = open(mapOf("userId" to ann.id))
        val state = waitFor { viewModel.state.value.takeIf { it.loaded } }!!
        assertEquals("Ann", state.subtitle)
        assertEquals(null, state.followed)
    }

    /** The page can't be built without the player's id; a missing and a null one fail with their own messages. */
    @Test
    fun thePlayersIdIsRequired() {
        val missing = assertThrows(IllegalArgumentException::class.java) { open(emptyMap()) }
        assertEquals("Required argument \"userId\" is missing and does not have an android:defaultValue", missing.message)
        val none = assertThrows(IllegalArgumentException::class.java) { open(mapOf("userId" to null)) }
        assertEquals("Argument \"userId\" is marked as non-null but was passed a null value", none.message)
    }
}
