/*
 * View state pairing the player profile, possibly null, with its loading phase.
 */
package app.account3

import app.model.PlayerProfile
import app.mvi.ViewState

data class SkillLevelState(
    val skill: PlayerProfile?,
    val loadingState: SkillLoadingState
) : ViewState
