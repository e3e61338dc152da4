package app.course

/**
 * Fetches the assessment score from the repository.
 */
internal suspend fun shotRepositoryCoroutine(
    repository: StatsRepository,
) = repository.fetchAssessmentScore()
