/*
 * Turns distances in meters and speeds in meters per second into small HTML fragments: the number
 * in big bold text, then a unit string taken from the Context's string resources. formatDistance
 * and formatDistanceRounded round the signed distance only to pick a direction marker. They then
 * pass the absolute value to formatYards, formatFeetInches or formatMeters, chosen by the
 * DistanceType. parseButton builds a Button field by field and throws Kf.a_2 at the first field it
 * rejects.
 */
package app.ui5

import android.content.Context
import android.graphics.Color
import app.buttons.Button
import app.buttons.ButtonBehavior
import app.buttons.ButtonColor
import app.wifi.Distance
import com.dralatia.library.view.helpers.DistanceType
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.reflect.KClass

internal object DistanceFormat {
    const val DEFAULT_VALUE = 0

    /**
     * The signed distance only sets the marker; every branch below formats abs(distance), so -3 m
     * and 3 m differ only in the marker. For the two imperial types, the sign test uses the
     * Distance conversion scaled by 12. For any other type, including null, it uses the distance
     * rounded to a whole number.
     */
    fun formatDistance(context: Context, distance: Double, distanceType: DistanceType?): String {
        val rounded = when (distanceType) {
            DistanceType.IMPERIAL, DistanceType.YARDS_FEET_INCHES -> {
                val yardsFeetInches = DistanceType.YARDS_FEET_INCHES
                (Distance(distance, DistanceType.METRIC)
                    .convertTo(yardsFeetInches).convertTo(yardsFeetInches).value * 12.0).roundToLong()
            }
            else -> distance.roundToLong()
        }
        // Direction marker shown in front of the value, none when it rounds to zero
        val sign = when {
            rounded < 0L -> "<big><b>${context.getString(2132018034)} </b></big>"
            // Reached only when rounded is exactly zero: in metric, -0.4 rounds to 0 and gets no
            // marker, while -0.6 rounds to -1 and gets the first marker.
            rounded <= 0L -> ""
            else -> "<big><b>${context.getString(2132018519)} </b></big>"
        }
        // Null and METRIC both fall to formatMeters here.
        return sign + when (distanceType) {
            DistanceType.IMPERIAL -> formatYards(context, abs(distance))
            DistanceType.YARDS_FEET_INCHES -> formatFeetInches(abs(distance))
            else -> formatMeters(context, abs(distance))
        }
    }

    @Suppress("MagicNumber")
    fun formatDistanceRounded(
        context: Context,
        distance: Double,
        distanceType: DistanceType?
    ): String {
        // Here the sign test works in feet: 39.3701 inches per meter divided by 12, set to two
        // decimals with HALF_EVEN, then rounded. For 0.1 m that is 0.328, then 0.33, then 0, so no
        // marker; for 0.2 m it is 0.656, then 0.66, then 1.
        val rounded = when (distanceType) {
            DistanceType.IMPERIAL, DistanceType.YARDS_FEET_INCHES ->
                BigDecimal(39.3701 * distance / 12).setScale(2, RoundingMode.HALF_EVEN).toDouble().roundToLong()
            else -> distance.roundToLong()
        }
        // Direction marker shown in front of the value, none when it rounds to zero
        val sign = when {
            rounded < 0L -> "<big><b>${context.getString(2132018034)} </b></big>"
            rounded <= 0L -> ""
            else -> "<big><b>${context.getString(2132018519)} </b></big>"
        }
        return sign + when (distanceType) {
            DistanceType.IMPERIAL -> formatYards(context, abs(distance))
            DistanceType.YARDS_FEET_INCHES -> formatFeetInches(abs(distance))
            // METRIC gives the same result as the else branch, which also covers null.
            DistanceType.METRIC -> formatMeters(
                context,
                abs(distance)
            )
            else -> formatMeters(context, abs(distance))
        }
    }

    /**
     * An id longer than 100 characters is rejected before the null check on c("id"); when that
     * check fails, the missing-field message is thrown.
     */
    @Throws(Kf.a_2::class)
    fun parseButton(source: Kf.h_2): Button {
        val jsonMap = source.t()
        if (jsonMap.h("id").y().length > 100) {
            throw Kf.a_2("identifier is too long", 0)
        }

        val idField = jsonMap.c("id") ?: throw Kf.a_2("Missing required field: 'id'", 0)
        val idType: KClass<*> = String::class
        // idType is fixed at String::class, so the id is read with q().
        val id: String = when (idType) {
            String::class -> idField.q()
            Boolean::class -> idField.b(false) as String
            Long::class -> idField.n(0L) as String
            ULong::class -> idField.n(0L).toULong() as String
            Double::class -> idField.d(0.0) as String
            Float::class -> idField.i(0.0f) as String
            Int::class -> idField.j(0) as String
            UInt::class -> idField.j(0).toUInt() as String
            Kf.b_2::class -> idField.s() as String
            Kf.d_2::class -> idField.t() as String
            Kf.h_2::class -> idField as String
            else -> throw Kf.a_2("Invalid type 'String' for field 'id'", 0)
        }

        val label = ButtonLabelParser.parse(jsonMap.h("label"))

        // behavior is optional: when it is absent the result is null, while a present value must
        // equal the value of some ButtonBehavior entry, or it throws "Invalid behaviour value
        // ...".
        val behaviorField = jsonMap.c("behavior")
        val behavior = if (behaviorField != null) {
            val behaviorValue = behaviorField.y()
            ButtonBehavior.entries.firstOrNull { it.value == behaviorValue }
                ?: throw Kf.a_2("Invalid behaviour value $behaviorValue", 0)
        } else {
            null
        }

        // Unlike the color fields, border_radius goes through g(...).i(0.0f) with no null check
        // here.
        val borderRadius = jsonMap.g("border_radius").i(0.0f)

        // Both colors are optional; Color.parseColor throws IllegalArgumentException for a string
        // it cannot parse, and that exception is not turned into Kf.a_2.
        val borderColor = jsonMap.c("border_color")?.let { ButtonColor(Color.parseColor(it.y())) }

        val backgroundColor = jsonMap.c("background_color")?.let { ButtonColor(Color.parseColor(it.y())) }

        val actionsField = jsonMap.c("actions")
        // actions stays null when the field is absent; otherwise actionsType is fixed at
        // Kf.d_2::class, so the value comes from t().
        val actions: Kf.d_2? = if (actionsField == null) {
            null
        } else {
            val actionsType: KClass<*> = Kf.d_2::class
            when (actionsType) {
                String::class -> actionsField.q() as Kf.d_2?
                Boolean::class -> actionsField.b(false) as Kf.d_2?
                Long::class -> actionsField.n(0L) as Kf.d_2?
                ULong::class -> actionsField.n(0L).toULong() as Kf.d_2?
                Double::class -> actionsField.d(0.0) as Kf.d_2?
                Float::class -> actionsField.i(0.0f) as Kf.d_2?
                Int::class -> actionsField.j(0) as Kf.d_2?
                UInt::class -> actionsField.j(0).toUInt() as Kf.d_2?
                Kf.b_2::class -> actionsField.s() as Kf.d_2?
                Kf.d_2::class -> actionsField.t()
                Kf.h_2::class -> actionsField as Kf.d_2?
                else -> throw Kf.a_2(
                    "Invalid type '${Kf.d_2::class.java.simpleName}' for field 'actions'",
                    0
                )
            }
        }

        // The arguments follow the Button constructor's order: actions comes before behavior, and
        // background before border.
        return Button(
            id,
            label,
            actions,
            behavior,
            backgroundColor,
            borderColor,
            borderRadius
        )
    }

    fun formatSpeedKmh(context: Context, speedMs: Double): String {
        // 1 m/s is 3.6 km/h, so 10 m/s shows 36; roundToInt sends halves toward positive infinity.
        val speedKmh = (speedMs * 3.6).roundToInt()
        val kmh = context.getString(com.dralatia.library.R.string.kmh)
        return "<big><b>$speedKmh</big></b> <small>$kmh</small>"
    }

    fun formatSpeedMph(context: Context, speedMs: Double): String {
        // At 2.237 mph per m/s, 10 m/s gives 22.37, which shows as 22.
        val speedMph = (speedMs * 2.237).roundToInt()
        val mph = context.getString(com.dralatia.library.R.string.mph)
        return "<big><b>$speedMph</big></b> <small>$mph</small>"
    }

    fun formatFeetInches(meters: Double): String {
        // First rounds to whole inches at 39.3701 per meter, then rounds inches/12 to whole feet:
        // 1 m becomes 39 in, then 3.25, then 3 ft; 1.5 m becomes 59 in, then 4.92, then 5 ft.
        val roundToInt = (meters * 39.3701).roundToInt()
        val feet = (roundToInt.toDouble() / 12).roundToInt()

        return "<big><b>$feet</big></b> <small>ft</small>"
    }

    fun formatMeters(context: Context, meters: Double): String {
        // Shows whole meters only; 2.5 becomes 3 because roundToInt sends halves up.
        val roundToInt = meters.roundToInt()
        val pattern = context.getString(com.dralatia.library.R.string.meters)
        return "<big><b>$roundToInt</big></b> <small>$pattern</small>"
    }

    fun formatYards(context: Context, meters: Double): String {
        // At 1.09361 yards per meter, the value is set to two decimals with HALF_EVEN and then
        // rounded: 10 m gives 10.9361, then 10.94, then 11 yd.
        val yards = BigDecimal(meters * 1.09361).setScale(2, RoundingMode.HALF_EVEN).toDouble().roundToInt()
        val pattern = context.getString(com.dralatia.library.R.string.yards)
        return "<big><b>$yards</big></b> <small>$pattern</small>"
    }
}
