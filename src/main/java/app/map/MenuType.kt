package app.map

/** How a menu option is laid out: a title only, a title and subtitle, or par, holes and tee. */
enum class MenuType {
    SINGLE,
    DUAL,
    PAR_HOLE_TEE,
}
