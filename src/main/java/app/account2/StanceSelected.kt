/*
 * A state holding the chosen stance, usable as onboarding or player state.
 */
package app.account2

import com.dralatia.library.enums.Stance

data class StanceSelected(val stance: Stance) : OnboardingState, app.player.PlayerState {
    override fun toString() = "Selected(stance=${stance})"
}
