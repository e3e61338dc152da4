/*
 * Data holder for a single Progression, which CollectorStep reads from args[7].
 */
package app.profile3

import app.progression.Progression

data class ProgressionState(
    val progression: Progression
)
