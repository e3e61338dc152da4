package app.dralatia.mappers

/** The kind of an assessment shot; stored by name in the shots table. */
enum class ShotType {
    DRIVE,
    APPROACH;

    /** The back end's number for it (ApiShot's), its ordinal. */
    val code: Int get() = ordinal
}
