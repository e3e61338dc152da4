/*
 * Holds the already-found views of the PGA Show game details: the scrolling root and the approach,
 * summary and tee-shot panels inside it.
 */
package app.databinding

import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.gameDetails.pgaShowGame.ui.SummaryView
import com.dralatia.library.gameDetails.pgaShowGame.ui.togglable.ApproachView
import com.dralatia.library.gameDetails.pgaShowGame.ui.togglable.TeeShotsView

/** View binding of the PGA Show game's details (layout view_showgame_details). */
class DetailsHolder(
    private val root: ScrollView,
    val approachView: ApproachView,
    val summaryView: SummaryView,
    val teeShotsView: TeeShotsView,
) : ViewBinding {
    /**
     * Returns ScrollView rather than View, so callers can scroll the details without a cast.
     */
    override fun getRoot(): ScrollView = root
}
