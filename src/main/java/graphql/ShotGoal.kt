package graphql

import app.graphql.CompletionCriterion2

/** One step of an open-field game: the shots' requirements, when it is passed, and its target. */
data class ShotGoal(
    val maxShots: Int?,
    val requirements: List<ScoreRange>,
    val completionCriterion: CompletionCriterion2?,
    val virtualTarget: DistanceRadius?,
)
