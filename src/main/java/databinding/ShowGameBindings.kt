package databinding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dralatia.library.gameDetails.pgaShowGame.ui.BigStatsView
import statsheader.StatsHeaderBinding

/** View binding of a small stat (layout small_stats): its icon, value, unit and the text below. */
class SmallStatsBinding(
    private val root: ConstraintLayout,
    val icon: AppCompatImageView,
    val bottomText: AppCompatTextView,
    val endText: AppCompatTextView,
    val valueText: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}

/** View binding of the game details' summary (layout summary): the performance handicap, the header, the hits. */
class SummaryBinding(
    private val root: ConstraintLayout,
    val hcpView: BigStatsView,
    val header: StatsHeaderBinding,
    val hitsView: BigStatsView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
