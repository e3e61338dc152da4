package app.ui5

import android.content.Context
import app.wifi.Distance
import com.dralatia.library.R
import com.dralatia.library.view.helpers.DistanceType
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * The shot values as the multi-shot edit page and its shot rows show them (HTML: the number big and bold, its
 * unit small). DistanceFormat.kt, which holds these formats too, stays out for the Airship button parser R8 put
 * beside them; the formats stand here, under the name their callers use, with the two forms the page calls
 * that the file lacks (feet with a context, a plain number).
 */
internal object DistanceFormat {

    /** A signed distance (a curve): its side, then its size in the user's unit. */
    fun formatDistance(context: Context, distance: Double, distanceType: DistanceType?): String {
        val rounded = when (distanceType) {
            DistanceType.YARDS, DistanceType.YARDS_FEET_INCHES ->
                (Distance(distance, DistanceType.METRIC).convertTo(DistanceType.YARDS_FEET_INCHES).value * 12.0).roundToLong()
            else -> distance.roundToLong()
        }
        return side(context, rounded) + size(context, abs(distance), distanceType)
    }

    /** A signed distance (off the target line), its side read from the distance in feet rounded to two decimals. */
    fun formatDistanceRounded(context: Context, distance: Double, distanceType: DistanceType?): String {
        val rounded = when (distanceType) {
            DistanceType.YARDS, DistanceType.YARDS_FEET_INCHES ->
                BigDecimal(39.3701 * distance / 12).setScale(2, RoundingMode.HALF_EVEN).toDouble().roundToLong()
            else -> distance.roundToLong()
        }
        return side(context, rounded) + size(context, abs(distance), distanceType)
    }

    private fun side(context: Context, rounded: Long) = when {
        rounded < 0L -> "<big><b>${context.getString(R.string.direction_left)} </b></big>"
        rounded == 0L -> ""
        else -> "<big><b>${context.getString(R.string.direction_right)} </b></big>"
    }

    private fun size(context: Context, meters: Double, distanceType: DistanceType?) = when (distanceType) {
        DistanceType.YARDS -> formatYards(context, meters)
        DistanceType.YARDS_FEET_INCHES -> formatFeetInches(meters)
        else -> formatMeters(context, meters)
    }

    /** A speed in metres per second, in km/h (10 m/s gives 36); a missing speed reads 0. */
    fun formatSpeedKmh(context: Context, speedMs: Double?): String =
        "<big><b>${((speedMs ?: 0.0) * 3.6).roundToInt()}</b></big> <small>${context.getString(R.string.kmh)}</small>"

    /** A speed in metres per second, in mph (10 m/s gives 22); a missing speed reads 0. */
    fun formatSpeedMph(context: Context, speedMs: Double?): String =
        "<big><b>${((speedMs ?: 0.0) * 2.237).roundToInt()}</b></big> <small>${context.getString(R.string.mph)}</small>"

    /** Metres in whole feet, through whole inches (10 m gives 394 in, 33 ft). */
    fun formatFeetInches(meters: Double): String {
        val feet = ((meters * 39.3701).roundToInt().toDouble() / 12).roundToInt()
        return "<big><b>$feet</b></big> <small>ft</small>"
    }

    fun formatFeetInches(context: Context, meters: Double): String = formatFeetInches(meters)

    /** The value rounded, with no unit. */
    fun formatPlain(value: Double): String = "<big><b>${value.roundToInt()}</b></big>"

    fun formatMeters(context: Context, meters: Double): String =
        "<big><b>${meters.roundToInt()}</b></big> <small>${context.getString(R.string.meters)}</small>"

    /** Metres in whole yards, through two decimals (HALF_EVEN). */
    fun formatYards(context: Context, meters: Double): String {
        val yards = BigDecimal(meters * 1.09361).setScale(2, RoundingMode.HALF_EVEN).toDouble().roundToInt()
        return "<big><b>$yards</b></big> <small>${context.getString(R.string.yards)}</small>"
    }
}
