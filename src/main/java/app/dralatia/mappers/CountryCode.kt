package app.dralatia.mappers

import com.dralatia.library.R

/**
 * The countries the app names by ISO code: flag and display name. resId/flagResId/flagRes/sortOrder
 * and nameRes/countryRes/nameResId are the names the callers use for the same values (the callers
 * of sortOrder show it as the country's icon: country rows and the range lists' country headers).
 */
enum class CountryCode(val code: String, val flagResId: Int, val nameRes: Int) {
    US("US", R.drawable.flag_us, R.string.country_us),
    GB("GB", R.drawable.flag_gb, R.string.country_gb),
    SE("SE", R.drawable.flag_se, R.string.country_se);

    val resId: Int get() = flagResId
    val countryRes: Int get() = nameRes
    val nameResId: Int get() = nameRes
    val flagRes: Int get() = flagResId
    val sortOrder: Int get() = flagResId

    companion object {
        @JvmStatic
        fun fromCode(code: String): CountryCode? = entries.firstOrNull { it.code.equals(code, ignoreCase = true) }

        @JvmStatic
        fun findByCode(code: String?): CountryCode? = code?.let(::fromCode)

        @JvmStatic
        fun fromCountryCode(code: String?): CountryCode? = findByCode(code)
    }
}
