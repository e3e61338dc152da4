package event.leaderboard.result

import app.account.UserRepository
import app.coroutine.Distance
import app.coroutine.DistanceText
import app.coroutine.HioCount
import app.coroutine.Points
import app.distance2.DistanceFormatter
import app.distance2.DistanceFormatterWrapper
import com.dralatia.library.enums.GameMode
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * An event score as the leaderboard shows it, by the event's game mode: the score case of
 * app.coroutine.ProfileManager (an R8-merged class that stays out), taken in place. Points games
 * show whole points, the approach challenge two decimals (half-even), long drive a distance in the
 * player's unit to three digits (DistanceFormatter's kind 0), closest to the pin in fixed digits
 * (DistanceFormatterWrapper); a closest-to-the-pin distance of 5.4 cm or less is a hole in one,
 * shown as the count. Warm-up, practice and Angry Birds have no score.
 */
class ScoreMapper(private val userRepository: UserRepository) {

    fun formatDistance(distance: Double, scoreCount: Int, gameMode: GameMode): DistanceText? = when (gameMode) {
        GameMode.VIRTUAL_GOLF, GameMode.POINTS_GAME, GameMode.PRECISION, GameMode.PRECISION_SERIES,
        GameMode.CAPTURE_THE_FLAG, GameMode.GO_FISH, GameMode.DRIVING_CHALLENGE, GameMode.SWING_CAPTURE,
        GameMode.ASSESSMENT, GameMode.PGA_SHOW_GAME -> Points(distance.roundToInt().toString())
        GameMode.APPROACH_CHALLENGE -> Points(BigDecimal(distance.toString()).setScale(2, RoundingMode.HALF_EVEN).toString())
        GameMode.LONG_DRIVE -> DistanceFormatter.metricFormatter.format(distance.toFloat(), userRepository.getDistanceType())
            .let { Distance(it.first, it.second) }
        GameMode.CLOSEST_TO_PIN -> if (distance <= 0.054) HioCount(scoreCount) else
            DistanceFormatterWrapper.instance.formatter.format(distance.toFloat(), userRepository.getDistanceType())
                .let { Distance(it.first, it.second) }
        GameMode.WARM_UP, GameMode.MY_PRACTICE, GameMode.ANGRY_BIRDS -> null
    }
}
