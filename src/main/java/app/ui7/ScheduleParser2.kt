package app.ui7

object ScheduleParser2 {

    /**
     * Reads the days of week, the optional time range and the optional time zone from [value].
     */
    @Throws(Kf.a_2::class)
    fun fromJson(value: Kf.h_2): Ve.U_2 {
        val map = value.x()
        try {
            val daysOfWeek = map.h("days_of_week").w()
            val days = ArrayList<Int>()
            for (item in daysOfWeek.a) {
                val day = item.l()
                // Entries that yield null are skipped instead of failing the parse.
                if (day != null) days.add(day)
            }
            val timeRange = map.c("time_range")?.let { M3_2.a(it) }
            val timeZone = map.c("time_zone")?.let { N3_2.a(it) }
            return Ve.U_2(days, timeRange, timeZone)
        } catch (exception: IllegalArgumentException) {
            throw Kf.a_2("Invalid parameter", exception)
        }
    }

    /**
     * Interleaves the characters of value 1 and value 2; value 1 may be at most one character longer.
     */
    fun interleave(value1: String, value2: String): String {
        val diff = value1.length.minus(value2.length)
        // value1 may be equal in length to value2 or exactly one longer.
        if (diff !in (0..1)) throw IllegalArgumentException("Invalid input received")

        val stringBuilder = StringBuilder(value1.length.plus(value2.length))

        for (i in value1.indices) {
            stringBuilder.append(value1[i])

            // When value1 is longer, its last character goes on alone: "abc" and "xy" give
            // "axbyc".
            if (value2.length > i) stringBuilder.append(value2[i])
        }
        return stringBuilder.toString()
    }
}
