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
    FRINGE;

    /** The back end's number for it (ApiShot's), its ordinal. */
    val code: Int get() = ordinal
}
