/*
 * Describes a game mode by its id, its display position and two flags.
 */
package app.score

data class GameModeId(
        val id: String,
        val isComparableAcrossRanges: Boolean,
        val displayIndex: Int,
        val decommissioned: Boolean)
