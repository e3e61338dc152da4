/*
 * Turns a list of game sessions into a line chart of per-session scores. Sessions are sorted with
 * SessionComparator, and each score is converted according to game mode and score type into an
 * entry whose x is its sorted position, while the loop tracks minimum, maximum and total. These
 * give the y-axis range and the mean, which configureAxes draws as the dashed limit line. The axes
 * are configured before setupChart scrolls to the last entry, and the marker gets chartView first.
 */
package app.chart2

import android.content.Context
import app.chart.labels.HandicapScoreFormatter
import app.chart.labels.SessionDateAxisFormatter
import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreTypeDefaults
import app.wifi.getScoreValue
import app.wifi.ScoreFormatter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.dralatia.library.enums.GameMode
import scorelabels.GameSessionLabel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

class GameDetailsChartRenderer(
    context: Context,
    private val scoreUtil: ScoreFormatter,
    private val gameMode: GameMode
) : BaseChartRenderer(context) {

    override fun render(input: GameDetailsChartInput) {
        renderChart(input as GameLineChartInput)
    }

    fun renderChart(input: GameLineChartInput) {
        val gameSessions = input.gameSessions
        val scoreType = input.scoreType
        val sortedGameSessions = gameSessions.sortedWith(SessionComparator())
        val numApproaches = sortedGameSessions.size
        // With no sessions nothing is drawn; this also keeps the mean below from dividing by zero.
        if (numApproaches <= 0) return

        val entries = ArrayList<Entry>()
        var implicitHandicap = 0f
        var totalScore = 0f // Track the total score to calculate the mean
        // minScore starts at Int.MAX_VALUE so the first score always replaces it; maxScore starts
        // at 0 and only grows, so it never goes below zero.
        var minScore = Int.MAX_VALUE
        var maxScore = 0
        var dateCounter = 1
        val sessionsDates = Array(numApproaches) { "" }

        // Populate scores and dates
        for (significantDateCounter in 0 until numApproaches) {
            val gameSession = sortedGameSessions[significantDateCounter]
            val scoreValue: Number = when (gameMode) {
                GameMode.CLOSEST_TO_PIN -> scoreUtil.convertForMode(gameMode, gameSession.score).toFloat()
                GameMode.ASSESSMENT -> when {
                    scoreType == PerformanceScoreType.PERFORMANCE_HANDICAP -> {
                        // Handicaps are clamped to -10..54 and flipped around 60, so a lower
                        // handicap plots higher: 12 becomes 48, -15 clamps to -10 and becomes 70,
                        // and 54 becomes 6, matching the fixed 6 to 70 y range below.
                        getScoreValue(scoreType, gameSession).toFloat().coerceIn(-10f, 54f) * -1 + 60f
                    }
                    scoreType is PerformanceScoreType -> {
                        getScoreValue(scoreType, gameSession).toFloat()
                    }
                    else -> error("Assessment game needs a valid assessment score type.")
                }
                GameMode.PGA_SHOW_GAME -> when(scoreType) {
                    ScoreTypeDefaults.PERFORMANCE_HANDICAP -> {
                        getScoreValue(scoreType, gameSession).toFloat().coerceIn(-10f, 54f) * -1 + 60f
                    }
                    ScoreTypeDefaults.TARGETS_HIT -> {
                        getScoreValue(scoreType, gameSession).toFloat()
                    }
                    else -> error("Assessment game needs a valid assessment score type.")
                }
                else -> scoreUtil.convertForMode(gameMode, gameSession.score).toInt()
            }

            when (scoreValue) {
                is Float -> {
                    // Min and max use the rounded value, but the total keeps the unrounded float,
                    // so the mean comes from unrounded scores.
                    val intValue = scoreValue.roundToInt()
                    if (maxScore < intValue) maxScore = intValue
                    minScore = scoreValue.roundToInt().coerceAtMost(minScore)
                    totalScore += scoreValue
                    entries.add(Entry(significantDateCounter.toFloat(), scoreValue, gameSession))
                }
                is Int -> {
                    if (maxScore < scoreValue) maxScore = scoreValue
                    minScore = scoreValue.coerceAtMost(minScore)
                    totalScore += scoreValue.toFloat()
                    entries.add(Entry(significantDateCounter.toFloat(), scoreValue.toFloat(), gameSession))
                }
            }
            // The 60 used to flip handicap scores is passed to the y-axis formatter; other score
            // types pass 0.
            implicitHandicap = when(scoreType) {
                PerformanceScoreType.PERFORMANCE_HANDICAP -> 60f
                ScoreTypeDefaults.PERFORMANCE_HANDICAP -> 60f
                else -> 0f
            }

            // X labels are 1-based positions, so the third sorted session is labelled "3".
            sessionsDates[significantDateCounter] = dateCounter.toString()
            dateCounter++
        }

        // Create formatters and calculate the mean
        val xAxisFormatter = SessionDateAxisFormatter(sessionsDates, sortedGameSessions)
        val yAxisFormatter = HandicapScoreFormatter(sessionsDates, scoreType, implicitHandicap)
        val axisFormatters = Pair(xAxisFormatter, yAxisFormatter)
        // numApproaches is at least one here; the mean becomes the limit line value in
        // configureAxes.
        val mean = totalScore / numApproaches

        val chartMarker = GameSessionLabel(context, gameMode, scoreUtil, scoreType)

        val yAxisMinimumVal = when {
            // Long-drive charts start 10% below the lowest score, so a minimum of 200 gives 180.
            gameMode == GameMode.LONG_DRIVE -> minScore * 0.9f
            gameMode == GameMode.ASSESSMENT && scoreType == PerformanceScoreType.PERFORMANCE_HANDICAP ||
                gameMode == GameMode.PGA_SHOW_GAME && scoreType == ScoreTypeDefaults.PERFORMANCE_HANDICAP -> 6f
            else -> 0f
        }
        val roundedMean = mean.roundToInt()
        val yAxisMaximumVal = when (gameMode) {
            GameMode.CLOSEST_TO_PIN -> {
                // Round the maximum up at its leading digit
                val roundedMax = maxScore + roundedMean
                var remaining = roundedMax
                var digitCount = 0
                while (remaining != 0) {
                    remaining /= 10
                    digitCount++
                }
                val scale = -(if (digitCount > 0) digitCount - 1 else digitCount)
                BigDecimal(roundedMax.toDouble()).setScale(scale, RoundingMode.CEILING).toFloat()
            }
            GameMode.ASSESSMENT, GameMode.PGA_SHOW_GAME -> {
                when {
                    // 70 is the flipped value of a -10 handicap, the highest possible after
                    // clamping.
                    scoreType == PerformanceScoreType.PERFORMANCE_HANDICAP || scoreType == ScoreTypeDefaults.PERFORMANCE_HANDICAP -> 70f
                    scoreType == ScoreTypeDefaults.TARGETS_HIT -> 100f
                    else -> (maxScore + roundedMean).toFloat()
                }
            }
            else -> (maxScore + roundedMean).toFloat()
        }

        // Configure the chart
        configureAxes(mean, yAxisMinimumVal, yAxisMaximumVal, entries, axisFormatters)
        chartMarker.chartView = chartView
        val lineDataSet = createLineDataSet(entries)
        setupChart(chartMarker, LineData(lineDataSet), entries)
    }
}
