package app.account2

import app.ui7.InputField

data class IdleState2(
    val birthYear: InputField,
    val gender: InputField,
    val leaderboardGroups: Set<Any>
) : WelcomeState() {
    /**
     * Printed as "Idle" rather than the class name.
     */
    override fun toString() =
        "Idle(birthYear=$birthYear, gender=$gender, leaderboardGroups=$leaderboardGroups)"
}
