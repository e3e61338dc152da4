package extensions

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.gamedetails.SummaryStats

/**
 * A performance handicap past the scale's end (better than +10, which RequestHelpers.formatHandicap
 * shows as a star) carries an info icon, whose tap explains it.
 */
val SummaryStats.showPerformanceInfo: Boolean get() = performanceHcp < -10.0

/** The context of a binding's views. */
val ViewBinding.context: Context get() = root.context
