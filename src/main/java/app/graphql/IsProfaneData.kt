package app.graphql

import m4.r_2

/**
 * Nullable, so a response without an isProfane result still maps.
 */
data class IsProfaneData(
    val isProfane: ProfanityResult?
) : r_2 {
    override fun toString(): String = "Data(isProfane=$isProfane)"
}
