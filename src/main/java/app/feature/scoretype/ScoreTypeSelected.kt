/*
 * Event that carries the score type a user picked from the list.
 */
package app.feature.scoretype

import app.mvi.Callback
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection

data class ScoreTypeSelected(val scoreType: ScoreTypeSelection) : Callback
