package conversion

import app.dralatia.mappers.AngleMode
import com.dralatia.library.view.helpers.DistanceType
import duration.PlayTimeUnit

/** A distance in metres, in the player's unit (yards for both yard types). */
fun convertDistance(distanceType: DistanceType, distance: Double): Double = when (distanceType) {
    DistanceType.METRIC -> distance
    DistanceType.YARDS, DistanceType.YARDS_FEET_INCHES -> distance * 1.09361
}

/** A speed in metres per second, in the player's unit. */
fun convertSpeed(angleMode: AngleMode, speed: Double): Double = when (angleMode) {
    AngleMode.MilesPerHour -> speed * 2.23694
    AngleMode.MetersPerSecond -> speed
    AngleMode.KilometersPerHour -> speed * 3.6
}

/** A time at the range with its unit: minutes, as the back end gives it. */
fun toDurationPair(minutes: Int): Pair<Int, PlayTimeUnit> = Pair(minutes, PlayTimeUnit.MINUTES)
