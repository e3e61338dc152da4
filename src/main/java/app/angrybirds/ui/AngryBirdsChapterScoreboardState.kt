/*
 * Holds one chapter's scoreboard figures; EMPTY means zero attempts and no high score or stars.
 */
package app.angrybirds.ui

data class AngryBirdsChapterScoreboardState(
    val attempts: Int,
    val highScore: Int?,
    val stars: Int?
) {

    companion object {

        val EMPTY = AngryBirdsChapterScoreboardState(
            attempts = 0,
            highScore = null,
            stars = null,
        )
    }

}
