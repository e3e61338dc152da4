/*
 * A year header entry, built on StatsBase with 0, carrying the score type in effect.
 */
package app.feature.stats

import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection

data class HeaderItem(
    val year: Int,
    val scoreType: ScoreTypeSelection
) : StatsBase(0) {
    override fun toString(): String = "Header(year=$year, scoreType=$scoreType)"
}
