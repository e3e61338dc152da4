/*
 * Pairs an elevation value with a MenuState used as the shadow color.
 */
package actionmodel

data class ElevationShadow(
    val color: MenuState,
    val elevation: Float
)
