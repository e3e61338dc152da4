package app.graphql

/** A basic activity's goal: hit n shots in the given game mode. */
data class GameModeShotsData(
    val gameMode: String,
    val n: Int,
) {
    override fun toString(): String = "OnHitNShotsInSpecificGame(gameMode=$gameMode, n=$n)"
}
