/*
 * Intent carrying a selected Stance, printed as SelectStance.
 */
package app.account2

import com.dralatia.library.enums.Stance

data class SelectStanceAction(val stance: Stance) : OnboardingIntent {
    override fun toString(): String = "SelectStance(stance=$stance)"
}
