/*
 * Idle demographics form: both profile fields, the leaderboard groups they map to, and whether
 * they differ from the stored profile. isEnabled needs both fields filled.
 */
package app.player

import app.form.FilledField
import app.form.ProfileField
import app.dralatia.mappers.LeaderboardGroup

data class IdleState2(
    val birthYear: ProfileField,
    val gender: ProfileField,
    val leaderboardGroups: Set<LeaderboardGroup>,
    val isEdited: Boolean,
) : DemographicsState() {

    override val isEnabled: Boolean
        get() = birthYear.state is FilledField && gender.state is FilledField

    override fun toString(): String =
        "Idle(birthYear=$birthYear, gender=$gender, leaderboardGroups=$leaderboardGroups, isEdited=$isEdited)"
}
