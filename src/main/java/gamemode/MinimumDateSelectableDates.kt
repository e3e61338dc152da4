package gamemode

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import org.threeten.bp.LocalDate
import util.toEpochMillis

/** The date-range picker's rule: no day before [minimumDate] (today, for a new event), no year before its year. */
@OptIn(ExperimentalMaterial3Api::class)
class MinimumDateSelectableDates(private val minimumDate: LocalDate) : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis >= minimumDate.toEpochMillis()

    override fun isSelectableYear(year: Int): Boolean = year >= minimumDate.year
}
