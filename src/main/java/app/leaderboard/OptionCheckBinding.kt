package app.leaderboard

import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A check row's views (layout option_check): the R8-merged binding views.CustomSwitchViews' case 22, which
 * CheckableRowAdapter builds, taken in place.
 */
class OptionCheckBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val checkBox: CheckBox,
    @JvmField val textView: TextView,
)
