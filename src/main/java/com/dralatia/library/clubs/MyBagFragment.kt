/*
 * MVI fragment that draws the bag from ClubBagState with ClubBagContent. A club tap becomes a
 * direct NavController action, with no view-model round trip.
 */
package com.dralatia.library.clubs

import androidx.compose.runtime.Composable
import app.dispatch4.BaseMviFragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.club.compose.ClubBag.ClubBagContent
import app.club.compose.ClubBagState
import app.club.compose.ComposeStateHolderB

class MyBagFragment : BaseMviFragment<ComposeStateHolderB, ClubBagState, Any, Any>() {
    /**
     * Same holder class as MyBagActivity, and it matches the first type argument, so both screens
     * ask for the same holder type.
     */
    override fun getTargetClass(): Class<*> {
        return ComposeStateHolderB::class.java
    }

    @Composable
    override fun render(state: ClubBagState, onIntent: (Any) -> Unit) {
        // A club's tap opens the club's details (DeferredFactory's case 12, in place). onIntent
        // is never used.
        ClubBagContent(state, onClubTap = {
            findNavController().navigate(ActionOnlyNavDirections(2131362729))
        })
    }

}
