/*
 * Wraps the Challenge request in a ChallengeUpdateAction and sends it to the fragment; both
 * properties are public.
 */
package app.dialog

import app.dashboard.ChallengeUpdateAction
import app.score.Challenge
import com.dralatia.library.view.fragments.HomeFragment

class HomeUpdateCoroutine(
    val fragment: HomeFragment,
    val request: Challenge,
) {
    suspend fun invoke() {
        fragment.sendIntent(ChallengeUpdateAction(request))
    }
}
