/*
 * Starts the score load and the session load in scope before awaiting either, so they run
 * concurrently, then builds session insights only if both succeed.
 */
package app.course

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the assessment score and the assessment sessions concurrently and combines them.
 */
internal suspend fun combineShotsCoroutine(
    repository: StatsRepository,
    scope: CoroutineScope,
): Result<List<SessionInsights>?> {
    val scoreDeferred = scope.async { shotRepositoryCoroutine(repository) }
    val sessionsDeferred = scope.async { assessmentCoroutine(repository) }
    val scoreResult = scoreDeferred.await()
    val sessionsResult = sessionsDeferred.await()
    // Any failure, from either load or from buildSessionInsights, becomes the returned failure;
    // the score is checked first.
    return runCatching {
        val score = scoreResult.getOrThrow()
        val sessions = sessionsResult.getOrThrow()
        repository.buildSessionInsights(score, sessions)
    }
}
