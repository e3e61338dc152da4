/*
 * Wraps a birth year as an inline Int and parses it from text: a yyyy-mm-dd date yields its first
 * four characters, a two-digit string is expanded to a century by comparing against the current
 * year, and any other all-digit string is parsed as is.
 */
package app.wifi

import java.util.Calendar

/**
 *  An [Int] value representing a birth year. It should be of length of 4 digits.
 */
@JvmInline
value class BirthYear internal constructor (val year: Int) {
    companion object {
        private val BIRTH_DATE_REGEX = Regex("\\d{4}-\\d{2}-\\d{2}")

        internal fun parseBirthYear(string: String) = if (string.matches(BIRTH_DATE_REGEX)) {
            val yearStr = string.substring (0 until 4)
            Integer.parseInt(yearStr)
        } else {
            for (char in string) {
                if (!char.isDigit()) {
                    throw IllegalArgumentException(
                        "Birth year can only be constructed from birth dates and strings with digits."
                    )
                }
            }
            // If the current year minus 2000 is 25, "30" becomes 1930 and "07" becomes 2007; an
            // empty string passes the digit check and then fails in parseInt.
            if (string.length == 2) {
                val stringAsInt = Integer.parseInt(string)
                stringAsInt + if (stringAsInt >= Calendar.getInstance().get(Calendar.YEAR) - 2000) {
                    1900
                } else {
                    2000
                }
            } else {
                Integer.parseInt(string)
            }
        }

        fun isAdult(year: BirthYear) = Calendar.getInstance().get(Calendar.YEAR) -
                year.year <= 18

        fun isSenior(year: BirthYear) = Calendar.getInstance().get(Calendar.YEAR) -
                year.year >= 55
    }

    override fun toString(): String = year.toString()
}
