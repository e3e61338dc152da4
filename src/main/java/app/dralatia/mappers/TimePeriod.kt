package app.dralatia.mappers

import com.dralatia.library.R

/** The span a leaderboard covers, in the order the period picker shows them. */
enum class TimePeriod(val labelResId: Int) {
    DAY(R.string.time_period_day),
    WEEK(R.string.time_period_week),
    MONTH(R.string.time_period_month),
    ALL_TIME(R.string.time_period_all_time),
}
