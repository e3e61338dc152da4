/*
 * MVI fragment that draws ClubDetailState with ClubDetailScreen. Its holder class,
 * ComposeStateHolderA, matches the first type argument of BaseMviFragment.
 */
package com.dralatia.library.clubs

import androidx.compose.runtime.Composable
import app.dispatch4.BaseMviFragment
import app.club.compose.ClubDetailState
import app.club.compose.ComposeStateHolderA
import app.screens.ClubDetailScreen

class ClubDetailFragment : BaseMviFragment<ComposeStateHolderA, ClubDetailState, Any, Any>() {


    override fun getTargetClass(): Class<*> {
        return ComposeStateHolderA::class.java
    }

    @Composable
    override fun render(state: ClubDetailState, onIntent: (Any) -> Unit) {
        // onIntent is not passed on, so this screen sends no intents.
        ClubDetailScreen(state)
    }
}
