/*
 * Player profile fragment. Each ProfileState is pushed to the action-bar subtitle in dispatchState
 * and drawn by ProfileContent in render. Back and follow taps leave as ClickBack and ClickFollow
 * intents. NavigateBack is the only effect handled, and it pops the fragment off the back stack.
 */
package com.dralatia.library.community.profile

import androidx.compose.runtime.Composable
import app.angrybirds.viewmodel.AngryBirdsBaseFragment
import app.angrybirds.viewmodel.AngryBirdsViewModel
import app.angrybirds.viewmodel.ProfileEffect
import app.angrybirds.viewmodel.ProfileIntent
import app.angrybirds.viewmodel.ProfileState
import app.mvi.ViewState
import androidx.navigation.fragment.NavHostFragment
import app.screens.ProfileContent
import app.wifi.RequestHelpers

class CommunityPlayerProfileFragment : AngryBirdsBaseFragment<AngryBirdsViewModel, ProfileState, ProfileIntent, ProfileEffect>() {

    override fun getTargetClass(): Class<*> {
        return AngryBirdsViewModel::class.java
    }

    override suspend fun dispatchState(state: ViewState) {
        // Throws ClassCastException if the state is not a ProfileState; after the cast,
        // state.subtitle is read through Kotlin's smart cast.
        state as ProfileState
        RequestHelpers.setActionBarSubtitle(this, state.subtitle)
    }

    override fun onEffect(effect: ProfileEffect) {
        when (effect) {
            ProfileEffect.NavigateBack -> NavHostFragment.findNavController(this).popBackStack()
        }
    }

    @Composable
    override fun render(
        state: ProfileState,
        onIntent: (ProfileIntent) -> Unit
    ) {
        // Back is sent as an intent here; this fragment pops the stack only inside onEffect.
        ProfileContent(
            state = state,
            onBackClicked = { onIntent(ProfileIntent.ClickBack) },
            onFollowClicked = { onIntent(ProfileIntent.ClickFollow) }
        )
    }
}
