package com.dralatia.library.view.fragments.stats

import android.os.Bundle
import androidx.navigation.NavDirections
import app.gamestats.ActionMyStatsToGamesList
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.Club

/**
 * Where the stats page's rows lead, as the row tap (DispatchingClickListener's case 15, R8-merged)
 * chooses: My Practice opens its stats with editing allowed, Angry Birds its scores, and every other
 * mode its session list, titled with the mode's name (the first commit's ActionMyStatsToGamesList).
 */
object MyStatsFragmentDirections {

    fun actionStatsPanelToMyPractice(gameMode: GameMode, club: Club?): NavDirections = when (gameMode) {
        GameMode.MY_PRACTICE -> Action(R.id.action_statsPanel_to_myPractice, Bundle().apply {
            putBoolean("allowEdit", true)
            putParcelable("club", club)
        })
        GameMode.ANGRY_BIRDS -> Action(R.id.action_statsPanel_to_angryBirds, Bundle())
        else -> ActionMyStatsToGamesList(gameMode, gameMode.name)
    }

    private class Action(private val id: Int, private val args: Bundle) : NavDirections {
        override val actionId: Int get() = id
        override val arguments: Bundle get() = args
    }
}
