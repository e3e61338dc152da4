package app.course

import com.dralatia.library.enums.GameMode

/**
 * Loads the sessions of the assessment game mode.
 */
internal suspend fun assessmentCoroutine(repository: StatsRepository) =
    repository.refreshSessionsByMode(GameMode.ASSESSMENT)
