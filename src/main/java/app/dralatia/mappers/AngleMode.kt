package app.dralatia.mappers

/**
 * The unit speeds are shown in. [id] is the number the user API and the stored
 * "speed_unit_type" preference hold (1, the default of most languages, is miles per hour; 2, the
 * default of Japanese and Korean, is metres per second).
 */
enum class AngleMode(val id: Int) {
    MilesPerHour(1), MetersPerSecond(2), KilometersPerHour(3);

    /** The id under the name the user mapper reads. */
    val value: Int get() = id
}
