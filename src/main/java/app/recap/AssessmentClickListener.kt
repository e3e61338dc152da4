/*
 * When clicked, records an analytics event for the club, then navigates to the shot list. The shot
 * list is filtered to all shots of the practice game mode and receives the club's display name, a
 * title and this game's id.
 */
package app.recap

import android.view.View
import analytics.AnalyticsEvent
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.Club
import com.dralatia.library.view.sessionrecap.SessionRecapFragment
import app.ui5.NavControllerLookup

class AssessmentClickListener(
    private val fragment: SessionRecapFragment, private val club: Club, private val gameId: String, private val title: String?
) : View.OnClickListener {
    override fun onClick(view: View) {
        this.fragment.analytics().track(AnalyticsEvent(this.club.guid, 4))
        val localizedDescription = club.getDisplayName()
        // When no title was passed in, a string resource is used in its place.
        val string = title ?: fragment.getString(2132018758)
        NavControllerLookup.findNavController(fragment).navigate(ShotsListNavArgs(localizedDescription, GameMode.MY_PRACTICE.getServerId(), string, gameId, club, AssessmentCategory.ALL_SHOTS))
    }
}
