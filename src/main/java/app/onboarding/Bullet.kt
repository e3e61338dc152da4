/*
 * Wraps a single Pair of any element types; equality compares that pair.
 */
package app.onboarding

data class Bullet(
    val data: Pair<*, *>,
)
