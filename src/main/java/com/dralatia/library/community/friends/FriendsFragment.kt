/*
 * Friends list fragment. Card and follow taps leave render as OnCardClicked and OnFollowClicked
 * intents carrying the card id. The view model's answers come back through onEffect, which either
 * pops the back stack or opens the tapped profile, so navigation happens only in onEffect.
 */
package com.dralatia.library.community.friends

import androidx.compose.runtime.Composable
import app.friends.FriendsBaseFragment
import app.friends.FriendsEffect
import app.friends.FriendsIntent
import app.friends.FriendsState
import app.friends.FriendsViewModel
import app.friends.NavigateBack
import app.friends.OnCardClicked
import app.friends.OnFollowClicked
import app.friends.OpenProfile
import app.friends.ViewProfile
import androidx.navigation.fragment.NavHostFragment
import app.ui7.FollowScreens

class FriendsFragment : FriendsBaseFragment<FriendsViewModel, FriendsState, FriendsIntent, FriendsEffect>() {

    override fun getTargetClass(): Class<*> = FriendsViewModel::class.java

    override fun onEffect(effect: FriendsEffect) {
        when (effect) {
            // OpenProfile passes the card's profileId, not a card id, and goes through
            // navigateIfCurrent instead of calling the NavController directly.
            NavigateBack -> NavHostFragment.findNavController(this).popBackStack()

            is OpenProfile -> navigateIfCurrent(
                ViewProfile(effect.card.profileId)
            )
        }
    }

    @Composable
    override fun render(
        state: FriendsState,
        onIntent: (FriendsIntent) -> Unit
    ) {
        FollowScreens.followContent(
            state = state,
            onFriendTap = { cardId -> onIntent(OnCardClicked(cardId)) },
            onFollowTap = { cardId -> onIntent(OnFollowClicked(cardId)) }
        )
    }
}
