/*
 * UI effect carrying a chosen Stance, printed as SubmitResults.
 */
package app.account2

import app.mvi.UiEffect
import com.dralatia.library.enums.Stance

data class SubmitResultsEvent(val stance: Stance) : UiEffect {
    override fun toString(): String = "SubmitResults(stance=$stance)"
}
