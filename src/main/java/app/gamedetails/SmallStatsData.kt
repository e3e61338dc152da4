package app.gamedetails

/**
 * One small stat: an icon resource, a value, and text for its end and bottom.
 */
data class SmallStatsData(
    val iconResId: Int,
    val value: String,
    val infoEnd: String,
    val infoBottom: String
)
