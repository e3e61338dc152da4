package app.dralatia.mappers

/** Where a shot came to rest; stored by name in the shots table (the order is the stored ordinal order). */
enum class LandingSurface {
    GREEN,
    FAIRWAY,
    ROUGH,
    DEEP_ROUGH,
    BUNKER,
    RECOVERY,
    OUT_OF_BOUNDS,
    TEE,
    FRINGE,
}
