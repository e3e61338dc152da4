package app.gamedetails

/**
 * One small stat: a value, the text at its end (its unit), an icon resource, and the text below it.
 */
data class SmallStatsData(
    val formattedValue: String,
    val unit: String,
    val icon: Int,
    val contentDescription: String
)
