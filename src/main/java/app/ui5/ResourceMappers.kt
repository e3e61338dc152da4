/*
 * Turns country filter items into display strings and a sorted list, and builds Lazy values from
 * stdlib implementation classes that the file-level suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import android.content.Context
import app.R
import app.dralatia.mappers.CountryCode
import app.model.AllCountry
import app.model.Country
import app.model.ParcelableComparable

object ResourceMappers {
    @JvmStatic
    fun ParcelableComparable.toDisplayText(context: Context): String {
        return when (this) {
            is Country -> {
                // Looks up the enum entry whose code matches; a code with no CountryCode entry is
                // shown as the raw countryCode string.
                CountryCode.values().firstOrNull { it.code == countryCode }?.let { enumCode ->
                    context.getString(enumCode.countryRes)
                } ?: countryCode
            }
            is AllCountry -> context.getString(if (this.isGlobal) R.string.all_countries else R.string.all_countries_flag)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    fun Collection<ParcelableComparable>.toLocalizedList(context: Context): List<ParcelableComparable> {
        // AllCountry items come first because false orders before true; the rest sort by display
        // text, using plain String comparison, and the text is recomputed on each comparison.
        return this.sortedWith(
            compareBy<ParcelableComparable> { it !is AllCountry }.thenBy { it.toDisplayText(context) }
        )
    }

    fun <T> createByType(type: LazyThreadSafetyMode, provider: () -> T): Lazy<T> {
        return when (type) {
            LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(provider)
            LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(provider)
            LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(provider)
        }
    }

    fun <T> lazyInitializer(initializer: () -> T): Lazy<T> {
        return SynchronizedLazyImpl(initializer)
    }
}
