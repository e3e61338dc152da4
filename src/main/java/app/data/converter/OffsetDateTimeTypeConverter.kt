package app.data.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/** Room type converter of the assignments table's dates: ISO-8601 text with its offset. */
@ProvidedTypeConverter
class OffsetDateTimeTypeConverter {
    @TypeConverter
    fun format(value: OffsetDateTime?): String? = value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @TypeConverter
    fun fromString(value: String?): OffsetDateTime? =
        value?.let { OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
}
