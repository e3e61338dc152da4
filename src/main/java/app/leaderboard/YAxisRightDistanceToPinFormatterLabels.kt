/*
 * Groups three label strings: short, pin and long.
 */
package app.leaderboard

data class YAxisRightDistanceToPinFormatterLabels(
    val labelShort: String,
    val labelPin: String,
    val labelLong: String,
)
