package app.graphql

/** A basic activity's goal: complete the given game mode n times. */
data class GameModeTimesData(
    val gameMode: String,
    val n: Int,
) {
    override fun toString(): String = "OnCompleteGameNTimes(gameMode=$gameMode, n=$n)"
}
