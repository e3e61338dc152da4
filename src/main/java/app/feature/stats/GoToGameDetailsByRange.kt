package app.feature.stats

/**
 * Show game details page.
 * [gameId] is the id of the game.
 * [rangeName] is the name of the range.
 */
data class GoToGameDetailsByRange(
    val rangeName: String?,
    val gameId: String
) : ViewAction {
    /**
     * The prefix reads "GoToGameDetails", so log lines look like GoToGameDetails.
     */
    override fun toString(): String = "GoToGameDetails(rangeName=$rangeName, gameId=$gameId)"
}
