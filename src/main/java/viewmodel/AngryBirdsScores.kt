package viewmodel

import app.angrybirds.ui.AngryBirdsChapterScoreboardState
import app.angrybirds.ui.AngryBirdsChapterState
import app.angrybirds.ui.AngryBirdsState
import app.angrybirds.ui.AngryBirdsSummary
import app.score.AngryBirdsHighScore
import app.score.Chapter
import kotlin.math.roundToInt
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Nine stars a chapter. */
private const val STARS_PER_CHAPTER = 9

/**
 * The Angry Birds screen's state from the player's high scores: a summary of stars and chapters
 * played, and every chapter in order, with its scoreboard where it has a high score and empty
 * (and not enabled) where it has none.
 */
fun toAngryBirdsState(highScores: Flow<List<AngryBirdsHighScore>>): Flow<AngryBirdsState> = highScores.map { scores ->
    val summary = AngryBirdsSummary(
        scores.isNotEmpty(),
        scores.sumOf { it.stars },
        STARS_PER_CHAPTER * Chapter.entries.size,
        scores.size,
        Chapter.entries.size
    )
    // If two scores share a chapter, the last one wins.
    val byChapter = scores.associateBy { it.chapter }
    val chapters = Chapter.entries.map { chapter ->
        val highScore = byChapter[chapter]
        val scoreboard = if (highScore != null) {
            AngryBirdsChapterScoreboardState(highScore.attempts, highScore.score.roundToInt(), highScore.stars)
        } else {
            AngryBirdsChapterScoreboardState.EMPTY
        }
        AngryBirdsChapterState(chapter, scoreboard, highScore != null)
    }
    AngryBirdsState(false, summary, chapters.toImmutableList())
}
