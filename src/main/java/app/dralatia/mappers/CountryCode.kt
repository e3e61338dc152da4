package app.dralatia.mappers

import com.dralatia.library.R

/**
 * The countries the app names by ISO code: flag, display name and place in country lists (lower
 * first). resId/flagResId and nameRes/countryRes/nameResId are the names the callers use for the same values.
 */
enum class CountryCode(val code: String, val flagResId: Int, val nameRes: Int, val sortOrder: Int) {
    US("US", R.drawable.flag_us, R.string.country_us, 1),
    GB("GB", R.drawable.flag_gb, R.string.country_gb, 2),
    SE("SE", R.drawable.flag_se, R.string.country_se, 3);

    val resId: Int get() = flagResId
    val countryRes: Int get() = nameRes
    val nameResId: Int get() = nameRes
    val flagRes: Int get() = flagResId

    companion object {
        @JvmStatic
        fun fromCode(code: String): CountryCode? = entries.firstOrNull { it.code.equals(code, ignoreCase = true) }

        @JvmStatic
        fun findByCode(code: String?): CountryCode? = code?.let(::fromCode)

        @JvmStatic
        fun fromCountryCode(code: String?): CountryCode? = findByCode(code)
    }
}
