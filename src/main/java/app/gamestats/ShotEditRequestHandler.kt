/*
 * Navigates from game details to the edit-shot screen for one selected shot, titled with the
 * club's display name; nothing happens when the args carry no club or the fragment has no session,
 * as that return leaves onShotSelected.
 */
package app.gamestats

import app.model.Shot
import androidx.navigation.fragment.NavHostFragment
import com.dralatia.library.view.fragments.stats.GameDetailsFragment

class ShotEditRequestHandler(private val fragment: GameDetailsFragment) {
    fun onShotSelected(position: Int, shot: Shot) {
        val args = fragment.args
        args.club?.let { club ->
            val action = GameDetailsToEditShotDirections(
                title = club.displayName,
                club = club,
                gameSession = fragment.session ?: return,
                rangeName = fragment.args.rangeName,
                positionsPending = intArrayOf(position),
                shotUuids = arrayOf(shot.guid)
            )
            NavHostFragment.findNavController(fragment).navigate(action)
        }
    }
}
