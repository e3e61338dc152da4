package event.leaderboard.result

import app.account.UserRepository
import app.coroutine.Distance
import app.coroutine.DistanceText
import app.coroutine.HioCount
import app.coroutine.Points
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.helpers.DistanceType
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt
import units.DistanceUnit
import units.MetricUnit
import units.YardsUnit

/**
 * An event score as the leaderboard shows it, by the event's game mode: the score case of
 * app.coroutine.ProfileManager (an R8-merged class that stays out), taken in place. Points games
 * show whole points, the approach challenge two decimals (half-even), long drive and closest to the
 * pin a distance in metres in the player's unit, to three digits; a closest-to-the-pin distance of
 * 5.4 cm or less is a hole in one, shown as the count. Warm-up, practice and Angry Birds have no score.
 */
class ScoreMapper(private val userRepository: UserRepository) {

    fun formatDistance(distance: Double, scoreCount: Int, gameMode: GameMode): DistanceText? = when (gameMode) {
        GameMode.VIRTUAL_GOLF, GameMode.POINTS_GAME, GameMode.PRECISION, GameMode.PRECISION_SERIES,
        GameMode.CAPTURE_THE_FLAG, GameMode.GO_FISH, GameMode.DRIVING_CHALLENGE, GameMode.SWING_CAPTURE,
        GameMode.ASSESSMENT, GameMode.PGA_SHOW_GAME -> Points(distance.roundToInt().toString())
        GameMode.APPROACH_CHALLENGE -> Points(BigDecimal(distance.toString()).setScale(2, RoundingMode.HALF_EVEN).toString())
        GameMode.LONG_DRIVE -> length(distance, feetAndInches = false)
        GameMode.CLOSEST_TO_PIN -> if (distance <= 0.054) HioCount(scoreCount) else length(distance, feetAndInches = true)
        GameMode.WARM_UP, GameMode.MY_PRACTICE, GameMode.ANGRY_BIRDS -> null
    }

    /** Yards-feet-inches players see yards, or feet and inches with no unit where [feetAndInches]. */
    private fun length(metres: Double, feetAndInches: Boolean): Distance {
        val type = userRepository.getDistanceType()
        if (type == DistanceType.YARDS_FEET_INCHES && feetAndInches) return Distance(feetInches(metres), null)
        val unit: DistanceUnit = if (type == DistanceType.METRIC) MetricUnit else YardsUnit
        return Distance(threeDigits(metres.toFloat() * MetricUnit.factor() / unit.factor()), unit)
    }

    /** Three digits in all: 287.5 gives "288", 12.345 gives "12.3", 5.678 gives "5.68". */
    private fun threeDigits(value: Float): String {
        val digits = value.toInt().toString().length
        return if (digits >= 3) value.roundToInt().toString()
        else BigDecimal(value.toDouble()).setScale(3 - digits, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }

    /** Whole feet and the inches left over, e.g. 1.5 m gives 4' 11"; from 100 feet the inches are left off. */
    private fun feetInches(metres: Double): String {
        val totalInches = (metres / 0.0254).roundToInt()
        val wholeFeet = totalInches / 12
        return if (wholeFeet < 100) "$wholeFeet' ${totalInches % 12}\"" else "$wholeFeet'"
    }
}
