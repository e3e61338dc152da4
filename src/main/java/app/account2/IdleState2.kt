/*
 * Welcome state holding the birth-year field (its value may be null), the gender field and a set
 * of leaderboard groups; toString prints it under the label Idle.
 */
package app.account2

import app.ui7.InputField
import app.dralatia.mappers.Gender
import app.dralatia.mappers.LeaderboardGroup
import app.wifi.BirthYear

data class IdleState2(
    val birthYear: InputField<BirthYear?>,
    val gender: InputField<Gender>,
    val leaderboardGroups: Set<LeaderboardGroup>
) : WelcomeState() {
    override fun toString() =
        "Idle(birthYear=$birthYear, gender=$gender, leaderboardGroups=$leaderboardGroups)"
}
