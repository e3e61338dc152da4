/*
 * Turns Shot and GameSession values into display numbers and text in the distance and speed units
 * a formatter was built with. The top-level functions pick the field for a score type.
 * ScoreFormatter converts that field and wraps it in a RequestHelpers value chosen by score type
 * or game mode. It then renders the value as plain text through joinText or as styled text through
 * buildSpanned. Unit settings are stored as untyped fields and cast at each use.
 */
package app.wifi

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ViewFlipper
import app.dralatia.mappers.AngleMode
import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreType
import app.dralatia.mappers.ScoreType2
import app.dralatia.mappers.ScoreTypeDefaults
import app.wifi.RequestHelpers.Companion.formatDefault
import app.model.Shot
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt
import androidx.viewbinding.ViewBinding as LayoutBinding
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.helpers.DistanceType
import com.dralatia.library.view.model.GameSession
import android.text.style.TypefaceSpan as CustomTypefaceSpan
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Both handicap score types read the session handicap, and TARGETS_HIT reads
 * pgaShowGameDetailsData, throwing if it is null; every other type returns the session score.
 */
fun getScoreValue(scoreType: ScoreType, gameSession: GameSession): Double =
    if ((scoreType == PerformanceScoreType.PERFORMANCE_HANDICAP) || (scoreType == ScoreTypeDefaults.PERFORMANCE_HANDICAP)) {
        gameSession.performanceHandicap
    } else if (scoreType == ScoreTypeDefaults.TARGETS_HIT) {
        gameSession.pgaShowGameDetailsData!!.targetsHitPercent().toDouble()
    } else {
        gameSession.score
    }

/**
 * Returns the shot field in display units. Fields passed to convertDistance come back rounded to
 * Int, except DISTANCE_TO_PIN. HOLE_DISTANCE and Y_DISTANCE_TO_PIN are returned unconverted, and
 * null fields count as 0.0.
 */
fun getShotValue(formatter: ScoreFormatter, scoreType: ScoreType, shot: Shot): Number? {
    return if (scoreType == ScoreType2.TOTAL_DISTANCE) {
        formatter.convertDistance(shot.total, true, false)
    } else if (scoreType == ScoreType2.FLAT_CARRY) {
        formatter.convertDistance(shot.flatCarry, true, false)
    } else if (scoreType == ScoreType2.BALL_SPEED) {
        // Under MilesPerHour, 40.0 × 2.237 = 89.48, which rounds to 89; a null speedUnit makes
        // this cast throw.
        when (formatter.speedUnit as AngleMode) {
            AngleMode.MilesPerHour -> (shot.ballSpeed * 2.237).roundToInt()
            AngleMode.KilometersPerHour -> (shot.ballSpeed * 3.6).roundToInt()
            AngleMode.MetersPerSecond -> shot.ballSpeed.roundToInt()
        }
    } else if (scoreType == ScoreType2.LAUNCH_ANGLE) {
        (
                shot.launchAngle
        ).roundToInt()
    } else if (scoreType == ScoreType2.HEIGHT) {
        // Height prefers feet, so under YARDS_FEET_INCHES 10.0 becomes 32.81 and then 33.
        formatter.convertDistance(shot.height, true, true)
    } else if (scoreType == ScoreType2.LANDING_ANGLE) {
        (
                shot.landingAngle
        ).roundToInt()
    } else if (scoreType == ScoreType2.HANG_TIME) {
        shot.hangTime
    } else if (scoreType == ScoreType2.OFFLINE) {
        formatter.convertDistance(shot.offTargetLine ?: 0.0, true, false)
    } else if (scoreType == ScoreType2.CURVE) {
        formatter.convertDistance(shot.curve, true, false)
    } else if (scoreType == PerformanceScoreType.DISTANCE_TO_PIN) {
        // Not rounded, so this stays a Double: two decimals for the imperial types and the raw
        // value for METRIC.
        formatter.convertDistance(shot.distanceToPin, false, true)
    } else if (scoreType == PerformanceScoreType.STROKES_GAINED) {
        shot.strokesGained ?: 0.0
    } else if (scoreType == PerformanceScoreType.HOLE_DISTANCE) {
        shot.holeDistance ?: 0.0
    } else if (scoreType == PerformanceScoreType.Y_DISTANCE_TO_PIN) {
        shot.yDistanceToPin ?: 0.0
    } else {
        shot.score ?: 0.0
    }
}

/**
 * Precision is 0, and any score type that makeValue does not list throws
 * NoWhenBranchMatchedException.
 */
fun formatScoreSpanned(formatter: ScoreFormatter, value: Double, scoreType: ScoreType): SpannedString =
    formatter.buildSpanned(formatter.makeValue(scoreType, value, 0))

/**
 * Uses the same field choice as getShotValue but returns it raw, without unit conversion or
 * rounding; the trailing elvis turns any null field into 0.0.
 */
fun getShotDouble(scoreType: ScoreType, shot: Shot): Double =
    when (scoreType) {
        ScoreType2.TOTAL_DISTANCE -> shot.total
        ScoreType2.FLAT_CARRY -> shot.flatCarry
        ScoreType2.BALL_SPEED -> shot.ballSpeed
        ScoreType2.LAUNCH_ANGLE -> shot.launchAngle
        ScoreType2.HEIGHT -> shot.height
        ScoreType2.LANDING_ANGLE -> shot.landingAngle
        ScoreType2.HANG_TIME -> shot.hangTime
        ScoreType2.OFFLINE -> shot.offTargetLine
        ScoreType2.CURVE -> shot.curve
        PerformanceScoreType.STROKES_GAINED -> shot.strokesGained
        PerformanceScoreType.DISTANCE_TO_PIN -> shot.distanceToPin
        PerformanceScoreType.HOLE_DISTANCE -> shot.holeDistance
        PerformanceScoreType.Y_DISTANCE_TO_PIN -> shot.yDistanceToPin
        else -> shot.score
    } ?: 0.0

// Instances built from views keep a layout's views in the same slots; kind picks the root's type.
class ScoreFormatter : LayoutBinding {
    val kind: Int
    /**
     * Cast to DistanceType at each use, so conversions need an instance built with a DistanceType.
     */
    val distanceType: Any
    /**
     * Read only on BALL_SPEED paths, which throw when it is null.
     */
    val speedUnit: Any?
    val context: Any
    val regularTypeface: Any
    val boldTypeface: Any
    val mphSuffix: Any
    val speedSuffix: Any
    val secondSuffix: Any
    val strokeSuffix: Any
    val ratingLabel: Any
    val offlineLabel: Any
    val degreeSuffix: Any
    val meterSuffix: Any
    val footSuffix: Any
    val yardSuffix: Any

    /**
     * Assigns each argument to one field in the order shown; kind is read only by getRoot.
     */
    constructor(
        root: ViewGroup,
        firstBinding: LayoutBinding,
        firstGroup: ViewGroup,
        firstView: View,
        secondView: View,
        secondGroup: ViewGroup,
        firstItem: Any,
        secondItem: Any,
        thirdGroup: ViewGroup,
        thirdItem: Any,
        thirdView: View,
        fourthGroup: ViewGroup,
        secondBinding: LayoutBinding,
        fourthView: View,
        flipper: ViewFlipper,
        kind: Int
    ) {
        this.kind = kind
        context = root
        distanceType = firstBinding
        speedUnit = firstGroup
        yardSuffix = firstView
        footSuffix = secondView
        meterSuffix = secondGroup
        degreeSuffix = firstItem
        speedSuffix = secondItem
        mphSuffix = thirdGroup
        secondSuffix = thirdItem
        strokeSuffix = thirdView
        offlineLabel = fourthGroup
        ratingLabel = secondBinding
        boldTypeface = fourthView
        regularTypeface = flipper
    }

    /**
     * kind 1 casts the stored root to RelativeLayout and any other kind to LinearLayout, so kind
     * must match the layout passed in.
     */
    override fun getRoot(): View = when (kind) {
        1 -> context as RelativeLayout
        else -> context as LinearLayout
    }

    /**
     * The imperial results are rounded to two decimals, half-even, through BigDecimal before the
     * optional roundToInt. For example, 100.0 under YARDS gives 109.361, kept as 109.36, then 109
     * when round is set. METRIC leaves the value unchanged, and a NaN input throws in BigDecimal
     * or roundToInt.
     */
    fun convertDistance(value: Double, round: Boolean, preferFeet: Boolean): Number {
        var converted = value
        when (distanceType as DistanceType) {
            DistanceType.YARDS -> converted = BigDecimal(1.09361 * value).setScale(2, RoundingMode.HALF_EVEN).toDouble()
            DistanceType.YARDS_FEET_INCHES -> if (preferFeet) {
                // With preferFeet, 3.0 gives 118.1103 / 12, which is kept as 9.84.
                converted = BigDecimal((39.3701 * value) / 12.0).setScale(2, RoundingMode.HALF_EVEN).toDouble()
            } else {
                converted = BigDecimal(1.09361 * value).setScale(2, RoundingMode.HALF_EVEN).toDouble()
            }
            else -> {}
        }
        return if (round) converted.roundToInt() else converted
    }

    /**
     * Three distance modes convert in yards, never feet, and round; the rest only round the raw
     * value. The when has no else, so every GameMode must be listed here.
     */
    fun convertForMode(gameMode: GameMode, value: Double): Number {
        return when (gameMode) {
            GameMode.MY_PRACTICE, GameMode.LONG_DRIVE, GameMode.CLOSEST_TO_PIN -> convertDistance(value, round = true, preferFeet = false)
            GameMode.WARM_UP, GameMode.VIRTUAL_GOLF, GameMode.APPROACH_CHALLENGE, GameMode.POINTS_GAME, GameMode.PRECISION, GameMode.PRECISION_SERIES, GameMode.CAPTURE_THE_FLAG, GameMode.GO_FISH, GameMode.DRIVING_CHALLENGE, GameMode.SWING_CAPTURE, GameMode.ASSESSMENT, GameMode.PGA_SHOW_GAME, GameMode.ANGRY_BIRDS -> value.roundToInt()
        }
    }

    /**
     * YARDS_FEET_INCHES is shown as yards. With adjustPrecision, the passed precision is replaced
     * by one taken from the converted value: 0.5 or 10 give 2 decimals, 20 gives 1, and 150 or
     * more give 0.
     */
    fun makeDistance(meters: Double, precision: Int, adjustPrecision: Boolean): Distance {
        val digits: Int
        val distanceType = this.distanceType as DistanceType
        var distance = when (distanceType) {
            DistanceType.METRIC, DistanceType.YARDS -> Distance(meters, DistanceType.METRIC, precision).convertTo(distanceType)
            DistanceType.YARDS_FEET_INCHES -> Distance(meters, DistanceType.METRIC, precision).convertTo(DistanceType.YARDS)
        }
        if (adjustPrecision) {
            // The more integer digits the value has, the fewer decimals are shown.
            digits = Math.ceil(Math.log10(distance.value)).toInt()
            // The lower bound is Int.MIN_VALUE, so this branch takes every digit count below 1.
            distance = distance.copy(precision = if (-2147483648 <= digits && digits < 1) {
                2
            } else if (1 <= digits && digits < 4) {
                3 - digits
            } else {
                0
            })
        }
        return distance
    }

    /**
     * Mode, not score type, picks the value type: scoreType matters only for the three modes that
     * defer to makeValue. Long drive, closest to pin and the Points modes pass no precision.
     */
    fun makeFormatted(value: Double, scoreType: ScoreType, gameMode: GameMode): RequestHelpers {
        val distanceType = this.distanceType as DistanceType
        return when (gameMode) {
            GameMode.MY_PRACTICE,
            GameMode.ASSESSMENT,
            GameMode.PGA_SHOW_GAME -> makeValue(scoreType, value, 0)
            GameMode.LONG_DRIVE -> when (distanceType) {
                DistanceType.METRIC, DistanceType.YARDS -> Distance(value, DistanceType.METRIC).convertTo(distanceType)
                DistanceType.YARDS_FEET_INCHES -> Distance(value, DistanceType.METRIC).convertTo(DistanceType.YARDS)
            }
            GameMode.CLOSEST_TO_PIN -> run {
                // Closer than 0.054 m counts as holed.
                val isHoleInOne = value < 0.054
                // Negative values also count as holed, and HoleInOne renders as the offlineLabel
                // text. Other values convert to the stored type, YARDS_FEET_INCHES included,
                // unlike long drive.
                when (isHoleInOne) {
                    true -> HoleInOne(value)
                    false -> Distance(value, DistanceType.METRIC).convertTo(distanceType)
                }
            }
            GameMode.WARM_UP,
            GameMode.VIRTUAL_GOLF,
            GameMode.APPROACH_CHALLENGE,
            GameMode.POINTS_GAME,
            GameMode.PRECISION,
            GameMode.PRECISION_SERIES,
            GameMode.CAPTURE_THE_FLAG,
            GameMode.GO_FISH,
            GameMode.DRIVING_CHALLENGE,
            GameMode.SWING_CAPTURE,
            GameMode.ANGRY_BIRDS
            -> Points(value)
        }
    }

    /**
     * Maps score types to value objects and converts distances and speeds to display units.
     * Unlisted types throw NoWhenBranchMatchedException, and Handicap and StrokesGained ignore
     * precision.
     */
    fun makeValue(scoreType: ScoreType, value: Double, precision: Int): RequestHelpers {
        val distanceType = this.distanceType as DistanceType
        return when (scoreType) {
            ScoreType2.FLAT_CARRY,
            ScoreType2.TOTAL_DISTANCE,
            PerformanceScoreType.HOLE_DISTANCE,
            PerformanceScoreType.Y_DISTANCE_TO_PIN -> makeDistance(value, precision, false)
            // Only distance to pin sizes its decimals to the value.
            PerformanceScoreType.DISTANCE_TO_PIN -> makeDistance(value, precision, true)
            // Height and curve hand the stored type straight to convertTo, while offline maps
            // YARDS_FEET_INCHES to yards.
            ScoreType2.HEIGHT -> Distance(value, DistanceType.METRIC, precision).convertTo(distanceType)
            // valueText shows directed values with a direction string instead of a sign.
            ScoreType2.CURVE -> Distance(value, DistanceType.METRIC, precision, directed = true).convertTo(distanceType)
            ScoreType2.OFFLINE -> when (distanceType) {
                DistanceType.METRIC -> Distance(value, DistanceType.METRIC, precision, directed = true).convertTo(distanceType)
                DistanceType.YARDS, DistanceType.YARDS_FEET_INCHES -> Distance(value, DistanceType.METRIC, precision, directed = true).convertTo(
                    DistanceType.YARDS
                )
            }
            ScoreType2.LANDING_ANGLE,
            ScoreType2.LAUNCH_ANGLE -> Angle(value, precision)
            ScoreType2.HANG_TIME -> Duration(value, precision)
            // MetersPerSecond keeps the value; 10.0 becomes 36.0 in KilometersPerHour and 22.3694
            // in MilesPerHour.
            ScoreType2.BALL_SPEED -> when (speedUnit as AngleMode) {
                AngleMode.MetersPerSecond -> Speed(value, AngleMode.MetersPerSecond, precision)
                AngleMode.KilometersPerHour -> Speed(value * 3.6, AngleMode.KilometersPerHour, precision)
                AngleMode.MilesPerHour -> Speed(value * 2.23694, AngleMode.MilesPerHour, precision)
            }
            ScoreType.DEFAULT -> Points(value, precision)
            PerformanceScoreType.ASSESSMENT_SCORE -> Points(value, precision)
            ScoreTypeDefaults.PERFORMANCE_HANDICAP, PerformanceScoreType.PERFORMANCE_HANDICAP -> {
                // Always one decimal and showUnit true, whatever precision was passed.
                Handicap(value, 1, true)
            }
            PerformanceScoreType.STROKES_GAINED -> StrokesGained(value)
            ScoreTypeDefaults.TARGETS_HIT -> Percentage(value, precision)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A unit suffix is added only when the value's showUnit is set.
     */
    fun formatText(value: Double, scoreType: ScoreType, gameMode: GameMode): String {
        val formatted: RequestHelpers = makeFormatted(value, scoreType, gameMode)
        return joinText(formatted, formatted.showUnit)
    }

    /**
     * A null flag defers to the value's showUnit, while true or false forces the suffix on or off.
     */
    fun formatWithFlag(value: Double, scoreType: ScoreType, flag: Boolean?): String {
        val formatted: RequestHelpers
        return if (flag == null) {
            formatted = makeValue(scoreType, value, 0)
            joinText(formatted, formatted.showUnit)
        } else {
            joinText(makeValue(scoreType, value, 0), flag)
        }
    }

    /**
     * No separator is inserted, because the suffixes bring their own leading space, except the
     * degree sign.
     */
    fun joinText(formatted: RequestHelpers, flag: Boolean): String {
        val valueString: String = valueText(formatted)
        val suffix: String
        suffix = if (flag) unitSuffix(formatted) else ""
        return valueString + suffix
    }

    /**
     * Distances and speeds pick the suffix from their own unit, not from the formatter's settings,
     * so a YARDS_FEET_INCHES value converted to yards gets yardSuffix. Types without a branch get
     * an empty suffix.
     */
    fun unitSuffix(formatted: RequestHelpers): String {
        return if (formatted is Distance) {
            val distance = formatted
            when (distance.distanceType) {
                DistanceType.YARDS -> " $yardSuffix"
                DistanceType.YARDS_FEET_INCHES -> " $footSuffix"
                DistanceType.METRIC -> " $meterSuffix"
            }
        } else if (formatted is Speed) {
            when (formatted.speedType) {
                AngleMode.MetersPerSecond -> " $speedSuffix"
                AngleMode.KilometersPerHour -> " $degreeSuffix"
                AngleMode.MilesPerHour -> " $mphSuffix"
            }
        } else if (formatted is Angle) {
            "°"
        } else if (formatted is Duration) {
            " $secondSuffix"
        } else if (formatted is Points) {
            " $strokeSuffix"
        } else if (formatted is Handicap) {
            " $ratingLabel"
        } else if (formatted is Percentage) {
            " %"
        } else {
            ""
        }
    }

    fun valueText(formatted: RequestHelpers): String {
        return if (formatted is Distance) {
            val distance = formatted
            val context = this.context as Context
            // Directed distances put a direction string before the magnitude: -3.0 gives the first
            // string, a space and the text for 3.0, while exactly 0.0 gets no prefix.
            if (!distance.directed) {
                distance.formatDefault()
            } else {
                val meters: Double = distance.value;
                if (meters < 0.0) {
                    context.getString(2132018034) + " " + distance.copy(value = -meters).formatDefault()
                } else if (meters > 0.0) {
                    context.getString(2132018519) + " " + distance.formatDefault()
                } else {
                    distance.formatDefault()
                }
            }
        } else if (formatted is HoleInOne) {
            // Holed shots show only the offlineLabel text, with no number.
            offlineLabel as String
        } else if (formatted is StrokesGained) {
            val strokesGained = formatted
            // Only positive values get an explicit plus sign.
            if (strokesGained.value > 0.0) "+" + strokesGained.formatDefault() else strokesGained.formatDefault()
        } else if (formatted is Handicap) {
            val handicap = formatted
            // Below -10 shows a star, and -10 up to 0 shows a plus with the magnitude, so -2.5
            // gives + and the text for 2.5. Above 54 shows 54+, and 0 to 54 inclusive uses
            // formatDefault.
            if (handicap.value < -10.0) {
                "★";
            } else if (handicap.value < 0.0) {
                "+" + Handicap(-handicap.value, handicap.precision, handicap.showUnit).formatDefault()
            } else if (handicap.value > 54.0) {
                "54+";
            } else {
                handicap.formatDefault()
            }
        } else {
            formatted.formatDefault()
        }
    }

    /**
     * The value text gets boldTypeface. When showUnit is set, the suffix follows with
     * regularTypeface at 0.8 of the size, its span starting where the value ended so the two never
     * overlap.
     */
    fun buildSpanned(formatted: RequestHelpers): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()
        val valueSpan: CustomTypefaceSpan = CustomTypefaceSpan(boldTypeface as Typeface)
        var start: Int = spannableStringBuilder.length
        spannableStringBuilder.append(valueText(formatted))
        val length = spannableStringBuilder.length
        // start is 0 because the builder is new, so the loop visits the single value span.
        var i = start
        val valueSpans = arrayOf<Any>(valueSpan)
        val valueSpanCount = valueSpans.size

        while (i < valueSpanCount) {
            spannableStringBuilder.setSpan(valueSpans[i], start, length, 17)
            ++i
        }

        return if (formatted.showUnit) {
            start = spannableStringBuilder.length
            spannableStringBuilder.append(unitSuffix(formatted))
            val length1 = spannableStringBuilder.length
            val suffixSpans = arrayOf<Any>(CustomTypefaceSpan(regularTypeface as Typeface), RelativeSizeSpan(0.8f))
            i = 0

            val suffixSpanCount = suffixSpans.size

            while (i < suffixSpanCount) {
                spannableStringBuilder.setSpan(suffixSpans[i], start, length1, 17)
                ++i
            }

            SpannedString(spannableStringBuilder)
        } else {
            SpannedString(spannableStringBuilder)
        }
    }

    /**
     * Reads every suffix and label from string resources and both typefaces from font resources
     * once, so formatting only concatenates stored text; kind is fixed at 0.
     */
    constructor(context: Context, distanceType: DistanceType, speedUnit: AngleMode?) {
        this.kind = 0
        this.context = context
        this.distanceType = distanceType
        this.speedUnit = speedUnit
        yardSuffix = context.getString(2132018940)
        footSuffix = context.getString(2132017919)
        meterSuffix = context.getString(2132018086)
        degreeSuffix = context.getString(2132018033)
        speedSuffix = context.getString(2132018208)
        mphSuffix = context.getString(2132018207)
        secondSuffix = context.getString(2132018544)
        strokeSuffix = context.getString(2132018510)
        ratingLabel = context.getString(2132017983)
        offlineLabel = context.getString(2132017997)
        val boldFont = ResourcesCompat.getFont(context, 2131296270)
        boldTypeface = Typeface.create(boldFont, 1)
        regularTypeface = Typeface.create(ResourcesCompat.getFont(context, 2131296267), 0)
    }
}
