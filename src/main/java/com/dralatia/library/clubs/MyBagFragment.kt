package com.dralatia.library.clubs

import androidx.compose.runtime.Composable
import app.dispatch4.BaseMviFragment
import app.club.compose.ClubBagContent
import app.club.compose.ClubBagState
import app.club.compose.ComposeStateHolderB

class MyBagFragment : BaseMviFragment<ComposeStateHolderB, ClubBagState, Any, Any>() {
    override fun getTargetClass(): Class<*> {
        return ComposeStateHolderB::class.java
    }

    @Composable
    override fun render(state: ClubBagState, onIntent: (Any) -> Unit) {
        // Every action from the bag content finishes the host activity, whatever it is. onIntent
        // is never used.
        ClubBagContent(state, onAction = {
            requireActivity().finish()
        })
    }

}
