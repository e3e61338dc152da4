/*
 * Wraps an optional ElevationShadow used as the Android shadow.
 */
package actionmodel

data class Shadow(
    val androidShadow: ElevationShadow?
)
