/*
 * Pairs a chapter with its optional scoreboard and whether it is enabled.
 */
package app.angrybirds.ui

import app.score.Chapter

data class AngryBirdsChapterState(
    val chapter: Chapter,
    val scoreBoardState: AngryBirdsChapterScoreboardState?,
    val enabled: Boolean
)
